package engine.app.server.v2;

/** One cross-promotion ("game") entry of the config, for the page named by position_name. */
public class GameProvidersResponce {
    public String show_status = "", provider = "", position_name = "", title = "", sub_title = "", icon = "",
            link = "", button_text = "", button_bg_color = "", button_text_color = "", view_type_game = "", pageid = "";
}
