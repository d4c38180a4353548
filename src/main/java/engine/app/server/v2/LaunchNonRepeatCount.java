package engine.app.server.v2;

/** The launch numbers on which the launch full ad, rate, exit and remove-ads prompts come once. */
public class LaunchNonRepeatCount {
    public String launch_full = "";
    public String launch_rate = "";
    public String launch_exit = "";
    public String launch_removeads = "";
}
