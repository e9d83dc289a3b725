package com.altarix.cricketschedule;

public final class R {
	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131034112;

		public static final int activity_vertical_margin = 2131034113;
	}

	public static final class drawable {
		public static final int a = 2130837504;

		public static final int appwidget_dark_bg = 2130837505;

		public static final int appwidget_dark_bg_focused = 2130837506;

		public static final int appwidget_dark_bg_pressed = 2130837507;

		public static final int australia = 2130837508;

		public static final int b = 2130837509;

		public static final int backgroung = 2130837510;

		public static final int bangladesh = 2130837511;

		public static final int btn_ok = 2130837512;

		public static final int c = 2130837513;

		public static final int d = 2130837514;

		public static final int e = 2130837515;

		public static final int emptyflag = 2130837516;

		public static final int england = 2130837517;

		public static final int exit = 2130837518;

		public static final int f = 2130837519;

		public static final int g = 2130837520;

		public static final int gradient_bg = 2130837521;

		public static final int gradient_bg_hover = 2130837522;

		public static final int h = 2130837523;

		public static final int header = 2130837524;

		public static final int hong = 2130837525;

		public static final int i = 2130837526;

		public static final int ic_launcher = 2130837527;

		public static final int ic_sync_button = 2130837528;

		public static final int ic_sync_buttonpress = 2130837529;

		public static final int iconbg = 2130837530;

		public static final int index = 2130837531;

		public static final int india = 2130837532;

		public static final int info = 2130837533;

		public static final int j = 2130837534;

		public static final int k = 2130837535;

		public static final int l = 2130837536;

		public static final int list_selector = 2130837537;

		public static final int livescore = 2130837538;

		public static final int m = 2130837539;

		public static final int matchlistboard = 2130837540;

		public static final int n = 2130837541;

		public static final int nalert = 2130837542;

		public static final int nbtnback = 2130837543;

		public static final int ncard2 = 2130837544;

		public static final int nep = 2130837545;

		public static final int newzealand = 2130837546;

		public static final int nloading2 = 2130837547;

		public static final int nok = 2130837548;

		public static final int nokpress = 2130837549;

		public static final int npopupline = 2130837550;

		public static final int o = 2130837551;

		public static final int p = 2130837552;

		public static final int pakistan = 2130837553;

		public static final int progerss = 2130837554;

		public static final int q = 2130837555;

		public static final int r = 2130837556;

		public static final int rating = 2130837557;

		public static final int refresh = 2130837558;

		public static final int s = 2130837559;

		public static final int scotland = 2130837560;

		public static final int southafrica = 2130837561;

		public static final int srilanka = 2130837562;

		public static final int t = 2130837563;

		public static final int u = 2130837564;

		public static final int uae = 2130837565;

		public static final int v = 2130837566;

		public static final int w = 2130837567;
		
		public static final int westindies = 2130837568;

		public static final int widget = 2130837569;

		public static final int x = 2130837570;

		public static final int y = 2130837571;

		public static final int z = 2130837572;

		public static final int zimbabwe = 2130837573;
		
		public static final int zz = 2130837574;
	}

	public static final class id {
		public static final int action_settings = 2131296296;
		public static final int ad = 2131296261;
		public static final int btnOk = 2131296284;
		public static final int btn_ok_terms = 2131296285;
		public static final int exit = 2131296257;
		public static final int hd = 2131296294;
		public static final int imgGift = 2131296281;
		public static final int imgLeft = 2131296268;
		public static final int imgRight = 2131296271;
		public static final int imgSep = 2131296283;
		public static final int info = 2131296258;
		public static final int list_image = 2131296293;
		public static final int listview_matchlist = 2131296279;
		public static final int listview_mycards = 2131296262;
		public static final int llAd = 2131296260;
		public static final int llheader = 2131296256;
		public static final int llheader1 = 2131296276;
		public static final int matchListTitle = 2131296277;
		public static final int progress = 2131296291;
		public static final int rank_dialog_text1 = 2131296282;
		public static final int rating = 2131296259;
		public static final int rlLeft = 2131296267;
		public static final int rlRight = 2131296270;
		public static final int rrRefresh = 2131296289;
		public static final int rrTxt = 2131296292;
		public static final int rrWgt = 2131296288;
		public static final int rrmain = 2131296280;
		public static final int sc = 2131296286;
		public static final int sync_button = 2131296290;
		public static final int tbl = 2131296263;
		public static final int title = 2131296295;
		public static final int txtDate = 2131296265;
		public static final int txtPlace = 2131296266;
		public static final int txtScheduleDate = 2131296274;
		public static final int txtSchedulePlace = 2131296275;
		public static final int txtTeamAName = 2131296269;
		public static final int txtTeamBName = 2131296272;
		public static final int txt_scheduletitle = 2131296273;
		public static final int txt_slogan = 2131296264;
		public static final int txtforterms = 2131296287;
		public static final int webLive = 2131296278;
	}

	public static final class layout {
		public static final int activity_main = 2130903040;

		public static final int list_offer = 2130903041;

		public static final int listmatch = 2130903042;

		public static final int livescore = 2130903043;

		public static final int matchlist = 2130903044;

		public static final int popup_terms = 2130903045;

		public static final int widget_layout = 2130903046;
	}

	public static final class menu {
		public static final int main = 2131230720;
	}

	public static final class string {
		public static final int action_settings = 2131099649;

		public static final int app_name = 2131099648;

		public static final int hello_world = 2131099650;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131165184;

		public static final int AppTheme = 2131165185;

		public static final int FullHeightDialog = 2131165186;
	}

	public static final class xml {
		public static final int demo_widget_provider = 2130968576;
	}
}
