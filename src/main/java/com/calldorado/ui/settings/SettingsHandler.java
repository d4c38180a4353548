/*
 * Keeps the app's named settings in one process-wide SettingsList that is loaded from storage and
 * written back through a Context. The first construction seeds nine items when the stored list is
 * empty, or adds a missing DarkMode item otherwise, and stores the result. Each setXxxEnabled
 * setter changes one item and then stores the whole list. The flag editors (setFlags, removeFlag
 * and the removeFlag…FromAll loops) change memory only, so their edits persist only after save(),
 * applyPermissions() or any enabled setter. A flag value of -1 marks an item with no flags, and
 * the editors put it back into any flag set they empty.
 */
package com.calldorado.ui.settings;

import android.Manifest;
import android.content.Context;

import com.calldorado.permissions.PermissionChecker;
import com.calldorado.ui.settings.data_models.FlagSet;
import com.calldorado.ui.settings.data_models.SettingFlag;
import com.calldorado.ui.settings.data_models.SettingItem;
import com.calldorado.ui.settings.data_models.SettingName;
import com.calldorado.ui.settings.data_models.SettingsList;

/**
 * Every public method except getInstance reads the settings field, so it assumes the instance came
 * from getInstance with a non-null Context.
 */
public class SettingsHandler {

    private Context context;
    private SettingsList settings;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile SettingsHandler instance;


    /**
     * Loads the stored list, then tops it up so that the getters which dereference getItem without
     * a null check find their items. With a null context it returns early and leaves both fields
     * null; getInstance never passes null here.
     */
    private SettingsHandler(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.settings = SettingsList.load(context);
        // An empty list means nothing was stored yet. All eight call and feature items start
        // enabled with the no-flags value -1, and DarkMode starts disabled.
        if (settings.isEmpty()) { // First time running
            settings.add(
                    new SettingItem(
                            new SettingName("MissedCalls"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("CompletedCalls"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("DismissedCalls"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("UnknownCalls"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("Contacts"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("YourLocation"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("ShowReminder"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("tutorials"),
                            true,
                            new SettingFlag(-1),
                            true));

            settings.add(
                    new SettingItem(
                            new SettingName("DarkMode"),
                            false,
                            new SettingFlag(-1),
                            false));

            SettingsList.store(this.context, settings);

        }
        else {
            // A stored list without DarkMode gets only that item added, with the same defaults as
            // on first run, so the existing stored items keep their values.
            if(!settings.hasSetting("DarkMode")){
                settings.add(
                        new SettingItem(
                                new SettingName("DarkMode"),
                                false,
                                new SettingFlag(-1),
                                false));

                SettingsList.store(this.context, settings);
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads from both constructing it. The Context of the first successful
     * call is kept for the life of the process and later Contexts are ignored. A null Context
     * before any instance exists returns null.
     */
    public static SettingsHandler getInstance(Context context) {
        if (instance == null && context != null) {
            synchronized (SettingsHandler.class) {
                if (instance == null && context != null) {
                    instance = new SettingsHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * True when the Contacts flag is anything but -1. Like the other hasXxxFlag and getXxxFlag
     * methods, it dereferences getItem directly, so the item must exist.
     */
    final public boolean isContactsSet() {
        return settings.getItem(new SettingName("Contacts")).getFlag().getValue() != -1;
    }

    /**
     * A missing item is skipped, but the list is stored either way, which also persists any
     * pending flag edits.
     */
    final public void setCompletedCallsEnabled(boolean value){
        SettingItem item = settings.getItem(new SettingName("CompletedCalls"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    /**
     * A missing item reads as enabled, and every isXxxEnabled getter here follows the same rule.
     */
    final public boolean isCompletedCallsEnabled() {
        SettingItem item = settings.getItem(new SettingName("CompletedCalls"));
                return (item == null || item.isEnabled());
    }

    final public SettingFlag getUnknownCallsFlag() {
        return settings.getItem(new SettingName("UnknownCalls")).getFlag();
    }

    final public void setDarkModeEnabled(boolean value){
        SettingItem item = settings.getItem(new SettingName("DarkMode"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean isShowReminderEnabled() {
        SettingItem item = settings.getItem(new SettingName("ShowReminder"));
        return (item == null || item.isEnabled());
    }

    /**
     * True as soon as one of the four call types is disabled; Contacts and YourLocation are not
     * counted.
     */
    final public boolean isSomeCallTypeHidden() {
        return (!isDismissedCallsEnabled() ||
                !isMissedCallsEnabled() ||
                !isCompletedCallsEnabled() ||
                !isUnknownCallsEnabled());
    }

    /**
     * Asks SettingItem.hasFlags on the Contacts item, whereas isContactsSet compares the flag
     * value with -1.
     */
    final public boolean isContactsFlagged() {

        return settings.getItem(new SettingName("Contacts")).hasFlags();
    }

    final public String getFlagText(SettingFlag flag) {

        // Resolves the text through SettingFlag.getText with the handler's stored Context.
        return SettingFlag.getText(context, flag);
    }

    /**
     * Removes one flag value from the named item's set in memory only, so call save() to persist
     * it. Example: a set holding 1 and 4 loses 1 and keeps 4, while a set holding only 1 becomes
     * empty and gets -1 back.
     */
    final public void removeFlag(SettingName settingName, SettingFlag settingFlag) {
        FlagSet f = settings.getItem(settingName).getFlagSet();
        f.remove(Integer.valueOf(settingFlag.getValue()));

        // Keeps the rule that a flag set is never left empty, with -1 standing for no flags.
        if (f.isEmpty()) {
            f.add(new SettingFlag(-1));
        }
    }

    final public void setMissedCallsEnabled(boolean value) {

        SettingItem item = settings.getItem(new SettingName("MissedCalls"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean isDismissedCallsEnabled() {
        SettingItem item = settings.getItem(new SettingName("DismissedCalls"));
        return (item == null || item.isEnabled());
    }

    /**
     * Applies the same remove-and-refill as removeFlag to every item, DarkMode and tutorials
     * included, for value 0. Nothing is stored.
     */
    final public void removeFlagZeroFromAll() {
        FlagSet f;

        for (SettingItem item : settings) {
            f = item.getFlagSet();
            f.remove(Integer.valueOf(new SettingFlag(0).getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(-1));
            }
        }
    }


    /**
     * Returns false when all four call types carry flag value 4; otherwise it returns true if at
     * least one call type is enabled. Example: with Missed at 4 and the rest at -1 the first
     * branch is skipped, so an enabled Completed gives true, while all four disabled gives false.
     */
    final public boolean hasCustomFlags() {

        if(settings.getItem(new SettingName("MissedCalls")).getFlag().getValue() == 4 &&
                settings.getItem(new SettingName("CompletedCalls")).getFlag().getValue() == 4 &&
                settings.getItem(new SettingName("DismissedCalls")).getFlag().getValue() == 4 &&
                settings.getItem(new SettingName("UnknownCalls")).getFlag().getValue() == 4){

            return false;
        }

        // The non-short-circuit | evaluates all four getters, but the result equals that of ||.
        return (
                isMissedCallsEnabled() |
                isCompletedCallsEnabled()|
                isDismissedCallsEnabled()|
                isUnknownCallsEnabled()
                );
    }


    final public void setUnknownCallsEnabled(boolean value) {

        SettingItem item = settings.getItem(new SettingName("UnknownCalls"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean isContactsEnabled() {
        SettingItem item = settings.getItem(new SettingName("Contacts"));

        return (item == null || item.isEnabled());
    }


    /**
     * Each setter stores the list itself, so this writes storage four times. Contacts and
     * YourLocation keep their values.
     */
    final public void enableAll() {
        setMissedCallsEnabled(true);
        setCompletedCallsEnabled(true);
        setDismissedCallsEnabled(true);
        setUnknownCallsEnabled(true);
    }

    final public SettingFlag getContactsFlag() {
        return settings.getItem(new SettingName("Contacts")).getFlag();
    }

    final public SettingFlag getYourLocationFlag() {
        return settings.getItem(new SettingName("YourLocation")).getFlag();
    }

    /**
     * Mirrors enableAll, with four stores and Contacts and YourLocation left unchanged.
     */
    final public void disableAll() {
        setMissedCallsEnabled(false);
        setCompletedCallsEnabled(false);
        setDismissedCallsEnabled(false);
        setUnknownCallsEnabled(false);
    }

    final public SettingFlag getShowReminderFlag() {
        return settings.getItem(new SettingName("ShowReminder")).getFlag();
    }

    final public SettingFlag getDismissedCallsFlag() {
        return settings.getItem(new SettingName("DismissedCalls")).getFlag();
    }

    /**
     * Needed after the flag editors, which change memory only.
     */
    final public void save() {
        SettingsList.store(context, settings);
    }

    final public void setTutorialsEnabled(boolean value) {

        SettingItem item = settings.getItem(new SettingName("tutorials"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean hasDismissedCallsFlag() {
        return settings.getItem(new SettingName("DismissedCalls")).getFlag().getValue() != -1;
    }

    final public void setContactsEnabled(boolean value){

        SettingItem item = settings.getItem(new SettingName("Contacts"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean isUnknownCallsEnabled() {
        SettingItem item = settings.getItem(new SettingName("UnknownCalls"));
        return (item == null || item.isEnabled());
    }

    /**
     * The same loop as removeFlagZeroFromAll, but for value 4.
     */
    final public void removeFlagFourFromAll() {
        FlagSet f;

        for (SettingItem item : settings) {
            f = item.getFlagSet();
            f.remove(Integer.valueOf(new SettingFlag(4).getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(-1));
            }
        }
    }

    final public boolean hasMissedCallsFlag() {
        return settings.getItem(new SettingName("MissedCalls")).getFlag().getValue() != -1;
    }

    /**
     * getItem(setting) is dereferenced directly, so the name must match a stored item. Nothing is
     * stored.
     */
    final public void setFlags(SettingName setting, SettingFlag... flags) {
        settings.getItem(setting).setFlags(flags);
    }

    final public void setDismissedCallsEnabled(boolean value){
        SettingItem item = settings.getItem(new SettingName("DismissedCalls"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean isMissedCallsEnabled() {
        SettingItem item = settings.getItem(new SettingName("MissedCalls"));
        return (item == null || item.isEnabled());
    }

    final public boolean hasUnknownCallsFlag() {
        return settings.getItem(new SettingName("UnknownCalls")).getFlag().getValue() != -1;
    }

    final public SettingFlag getCompletedCallsFlag() {
        return settings.getItem(new SettingName("CompletedCalls")).getFlag();
    }

    /**
     * Unlike isCallFiltersOff, this also requires Contacts to be disabled; YourLocation is not
     * checked.
     */
    final public boolean areAllDisabled() {
        return (
                !isDismissedCallsEnabled() &&
                !isContactsEnabled() &&
                !isMissedCallsEnabled() &&
                !isCompletedCallsEnabled() &&
                !isUnknownCallsEnabled()
        );
    }

    final public boolean hasYourLocationFlag() {
        return settings.getItem(new SettingName("YourLocation")).getFlag().getValue() != -1;
    }

    final public boolean isYourLocationEnabled(){
        SettingItem item = settings.getItem(new SettingName("YourLocation"));
        return (item == null || item.isEnabled());
    }

    /**
     * True only when all four call types are disabled, which makes it the exact negation of
     * isSomeCallTypeHidden.
     */
    final public boolean isCallFiltersOff() {
        return !isDismissedCallsEnabled() &&
                !isMissedCallsEnabled() &&
                !isCompletedCallsEnabled() &&
                !isUnknownCallsEnabled();
    }

    final public boolean hasShowReminderFlag() {
        return settings.getItem(new SettingName("ShowReminder")).getFlag().getValue() != -1;
    }

    final public void setYourLocationEnabled(boolean value){

        SettingItem item = settings.getItem(new SettingName("YourLocation"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    final public boolean isTutorialsEnabled() {
        SettingItem item = settings.getItem(new SettingName("tutorials"));
        return (item == null || item.isEnabled());
    }

    @Override
    public String toString() {
        return "\nSettingsHandler {\n" +
                "  " + settings.toString() +
                "\n" +
                '}';
    }

    /**
     * Syncs flags with runtime permissions and then stores the list. READ_PHONE_STATE governs the
     * four call types, WRITE_CONTACTS governs Contacts and ACCESS_COARSE_LOCATION governs
     * YourLocation. A granted permission leaves the dependent items with flag -1, and a missing
     * one sets their flag to 1.
     */
    final public void applyPermissions() {
        // The no-flags marker, the same -1 used as the default throughout.
        int noFlags = -1;
        if (PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            SettingName setting = new SettingName("MissedCalls");
            SettingFlag removeThis = new SettingFlag(1);

            FlagSet f = settings.getItem(setting).getFlagSet();
            f.remove(Integer.valueOf(removeThis.getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(noFlags));
            }

            setting = new SettingName("CompletedCalls");
            removeThis = new SettingFlag(1);

            f = settings.getItem(setting).getFlagSet();
            f.remove(Integer.valueOf(removeThis.getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(noFlags));
            }

            setting = new SettingName("DismissedCalls");
            removeThis = new SettingFlag(1);

            f = settings.getItem(setting).getFlagSet();
            f.remove(Integer.valueOf(removeThis.getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(noFlags));
            }

            setting = new SettingName("UnknownCalls");
            removeThis = new SettingFlag(1);

            f = settings.getItem(setting).getFlagSet();
            f.remove(Integer.valueOf(removeThis.getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(noFlags));
            }

            // After the per-item removal above, each call item's flags are then set to -1.
            settings.getItem(new SettingName("MissedCalls")).setFlags(new SettingFlag(-1));
            settings.getItem(new SettingName("CompletedCalls")).setFlags(new SettingFlag(-1));
            settings.getItem(new SettingName("DismissedCalls")).setFlags(new SettingFlag(-1));
            settings.getItem(new SettingName("UnknownCalls")).setFlags(new SettingFlag(-1));
        } else {
            // Without the permission each call item gets flag 1, which the granted branch removes
            // once the permission exists.
            settings.getItem(new SettingName("MissedCalls")).setFlags(new SettingFlag(1));
            settings.getItem(new SettingName("CompletedCalls")).setFlags(new SettingFlag(1));
            settings.getItem(new SettingName("DismissedCalls")).setFlags(new SettingFlag(1));
            settings.getItem(new SettingName("UnknownCalls")).setFlags(new SettingFlag(1));
        }

        if (PermissionChecker.hasPermission(context, Manifest.permission.WRITE_CONTACTS)) {

            SettingName setting = new SettingName("Contacts");
            SettingFlag removeThis = new SettingFlag(1);

            FlagSet f = settings.getItem(setting).getFlagSet();
            f.remove(Integer.valueOf(removeThis.getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(noFlags));
            }

            settings.getItem(new SettingName("Contacts")).setFlags(new SettingFlag(-1));
        } else {
            settings.getItem(new SettingName("Contacts")).setFlags(new SettingFlag(1));
        }

        if (PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            SettingName setting = new SettingName("YourLocation");
            SettingFlag removeThis = new SettingFlag(1);

            FlagSet f = settings.getItem(setting).getFlagSet();
            f.remove(Integer.valueOf(removeThis.getValue()));
            if (f.isEmpty()) {
                f.add(new SettingFlag(noFlags));
            }

            settings.getItem(new SettingName("YourLocation")).setFlags(new SettingFlag(-1));
        } else {
            settings.getItem(new SettingName("YourLocation")).setFlags(new SettingFlag(1));
        }

        // A single store at the end persists all three permission groups together.
        SettingsList.store(context, settings);

    }

    final public void setShowReminderEnabled(boolean value){

        SettingItem item = settings.getItem(new SettingName("ShowReminder"));
        if(item != null) {
            item.setEnabled(value);
        }

        SettingsList.store(context, settings);
    }

    /**
     * A missing item would read as enabled, but construction ensures DarkMode exists, with false
     * as its default.
     */
    final public boolean isDarkModeEnabled() {
        SettingItem item = settings.getItem(new SettingName("DarkMode"));
        return (item == null || item.isEnabled());
    }

    final public boolean hasCompletedCallsFlag() {
        return settings.getItem(new SettingName("CompletedCalls")).getFlag().getValue() != -1;
    }

    /**
     * True when some call type is both disabled and carries flag value 4. Example: Missed disabled
     * with flag 4 gives true, while Missed enabled with flag 4 and no other such case gives false.
     */
    final public boolean hasAnyCallSetToFour() {
        return ((!isDismissedCallsEnabled() && (settings.getItem(new SettingName("DismissedCalls")).getFlag().getValue() == 4)) ||
                (!isMissedCallsEnabled() && (settings.getItem(new SettingName("MissedCalls")).getFlag().getValue() == 4)) ||
                (!isCompletedCallsEnabled() && (settings.getItem(new SettingName("CompletedCalls")).getFlag().getValue() == 4)) ||
                (!isUnknownCallsEnabled() && (settings.getItem(new SettingName("UnknownCalls")).getFlag().getValue() == 4))
        );
    }

    final public SettingFlag getMissedCallsFlag() {
        return settings.getItem(new SettingName("MissedCalls")).getFlag();
    }
}
