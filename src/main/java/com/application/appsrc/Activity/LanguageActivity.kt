/*
 * Lets the user choose an app language from the list returned by getLanguageData, starting with
 * the row whose index is stored in GCMPreferences. Tapping a row moves a single selected flag and
 * refreshes the old and new rows. Continue applies the chosen row's language tag through
 * AppCompatDelegate, saves the index and several shown flags, and finishes with RESULT_OK. Back
 * presses are ignored, and a rectangle banner is placed in the add holder.
 */
package com.application.appsrc.Activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import com.application.appsrc.R
import com.application.appsrc.databinding.ActivityLanguageBinding
import com.application.appsrc.databinding.LanguageItemLayoutBinding
import com.application.appsrc.adapter.BaseAdapter
import com.application.appsrc.model.LanguageModel
import com.application.appsrc.utils.getLanguageData
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded

class LanguageActivity : AppCompatActivity() , OnBannerAdsIdLoaded {

    private var binding: ActivityLanguageBinding? = null
    private var languageAdapter: BaseAdapter<LanguageModel>? = null
    /**
     * Index into listLanguage of the selected row; it is read from GCMPreferences on start and
     * written back there on Continue.
     */
    private var lastSelectLanguagePortion:Int = 0
    private var gcmPreferences: GCMPreferences? = null
    private var isComeFromSplash:Boolean = false
    private var listLanguage:List<LanguageModel>? = null
    private var defaultLangTextColors: ColorStateList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (binding == null) binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        initialize()
    }

    private fun initialize() {
        // Read from the "come_from" extra, defaulting to false; here it is only logged.
        isComeFromSplash = intent.getBooleanExtra("come_from",false)
        // The preferences must exist before initLanguageRecyclerView runs, because that method
        // reads the saved index from them.
        if (gcmPreferences == null) gcmPreferences = GCMPreferences(this)
        if (languageAdapter == null) languageAdapter = BaseAdapter()
        println("LanguageActivity.onCreate adskghkajhjfw ${intent.component?.className}")

        initLanguageRecyclerView()
        initClickListener()

        binding?.addHolder?.addView(AHandler.getInstance().getBannerRectangle(this, EngineAnalyticsConstant.GA_LANGUAGE_PAGE))

    }

    private fun initClickListener() {

        binding?.btnContinueNew?.setOnClickListener {
            // The tag comes from the row at the current index, so it reflects the last tap or, if
            // there was no tap, the saved choice.
            val lang = listLanguage?.get(lastSelectLanguagePortion)?.languageCountyCode
            val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(lang)!!
            AppCompatDelegate.setApplicationLocales(appLocale)
            // Saves the index rather than the tag, so the next visit preselects the same position
            // in getLanguageData.
            gcmPreferences?.setLanguage(lastSelectLanguagePortion)
            Log.d("LanguageActivity", "initClickListener64586m5 A14 : " + isComeFromSplash)
            gcmPreferences?.setLanguageNew(true)
            gcmPreferences?.setLanguagePageShown(true)
            gcmPreferences?.setLanguage(true)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Sets the same preference flags as Continue but returns the launching intent along with
     * RESULT_OK.
     */
    private fun finishPage(){
        println("LanguageActivity.finishPage sfdkgfjaskdhfa")
        gcmPreferences?.setLanguageNew(true)
        gcmPreferences?.setLanguagePageShown(true)
        gcmPreferences?.setLanguage(true)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun initLanguageRecyclerView() {
        binding?.languageRecyclerView?.apply {
            val preferences = gcmPreferences
            if (preferences != null) {
                // The saved index selects the starting row. For example, a saved value of 2 marks
                // the third language as selected before the adapter is set.
                lastSelectLanguagePortion = preferences.getLanguage()
                Log.d("LanguageActivity", "initLanguageRecyclerView A14 : " + lastSelectLanguagePortion)

                listLanguage = getLanguageData().filterNotNull()
                // filterNotNull removes null entries first, so the saved index counts positions in
                // the filtered list.
                listLanguage!![lastSelectLanguagePortion].isLanguageSelected = true
            } else {
                listLanguage = null
            }

            languageAdapter?.itemDatList = listLanguage
            languageAdapter?.expressionOnCreateViewHolder = { viewGroup, _ ->
                LanguageItemLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).also {
                    // Captured once from the first inflated row, before any unselected colour is
                    // applied, so it keeps the layout's own text colour.
                    if (defaultLangTextColors == null) defaultLangTextColors = it.langName.textColors
                }
            }

            // Because rows are recycled, the selected branch restores the layout's default text
            // colour that the unselected branch may have replaced earlier.
            languageAdapter?.expressionViewHolderBinding = { languageModel, adapterPosition, binding ->
                val language = (binding as LanguageItemLayoutBinding)
                language.langName.text = languageModel.countyName
                language.countryFlag.setImageDrawable(languageModel.countyIcon)
                language.cl.background = if (languageModel.isLanguageSelected) {
                    defaultLangTextColors?.let { language.langName.setTextColor(it) }
                    ContextCompat.getDrawable(
                        this@LanguageActivity,
                        R.drawable.bg_lang_selected
                    )
                } else {
                    language.langName.setTextColor(
                        ContextCompat.getColor(
                            this@LanguageActivity, R.color.lang_unselected_clr
                        )
                    )
                    ContextCompat.getDrawable(
                        this@LanguageActivity,
                        R.drawable.bg_lang_unselected
                    )
                }
                language.root.setOnClickListener {
                    // Clearing before setting keeps a single selection. With row 0 selected,
                    // tapping row 3 clears and refreshes row 0, then sets index 3 and refreshes
                    // row 3. Tapping the already-selected row clears and re-sets it, so it stays
                    // selected.
                    removeLastSelectedLanguage()
                    languageSelection(adapterPosition)
                }
            }
            setAdapter(languageAdapter)
        }
    }

    private fun removeLastSelectedLanguage() {
        languageAdapter?.itemDatList?.get(lastSelectLanguagePortion)?.isLanguageSelected = false
        languageAdapter?.notifyItemChanged(lastSelectLanguagePortion)
    }

    private fun languageSelection(adapterPosition: Int) {
        lastSelectLanguagePortion = adapterPosition
        languageAdapter?.itemDatList?.get(lastSelectLanguagePortion)?.isLanguageSelected = true
        languageAdapter?.notifyItemChanged(lastSelectLanguagePortion)
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    /**
     * Both OnBannerAdsIdLoaded callbacks are left empty, so banner-id events trigger nothing on
     * this screen.
     */
    override fun loadandshowBannerAds() {
    }

    override fun onBannerFailToLoad() {
    }
}
