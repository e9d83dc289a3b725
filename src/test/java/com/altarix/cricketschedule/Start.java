package com.altarix.cricketschedule;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/*
 * The start: Robolectric is the host. This opens MatchList as the rest of the app would, places
 * the widget as a launcher would, runs the service it asks for as the system would, and prints
 * what both show. The README runs it with -Dtest=Start; the tests share its host helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		MatchList screen = openMatchList(System.getProperty("trophyId", "1"), System.getProperty("tpName", "Trophy"));
		System.out.println(text(screen.findViewById(R.id.matchListTitle)));
		ListView list = screen.findViewById(R.id.listview_matchlist);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(text(row.findViewById(R.id.txtScheduleDate)) + " | " + text(row.findViewById(R.id.txt_scheduletitle))
					+ " | " + text(row.findViewById(R.id.txtSchedulePlace)) + " | " + text(row.findViewById(R.id.txtTeamAName))
					+ " (" + flag(row.findViewById(R.id.imgLeft)) + ") v " + text(row.findViewById(R.id.txtTeamBName))
					+ " (" + flag(row.findViewById(R.id.imgRight)) + ")");
		}

		setNetworks(true);
		int widgetId = placeWidget();
		View widget = widget(widgetId);
		System.out.println("Widget: " + text(widget.findViewById(R.id.hd)) + "\n" + text(widget.findViewById(R.id.title)));
		widget.findViewById(R.id.sync_button).performClick();
		runStartedService();
		System.out.println("Widget after sync: " + text(widget.findViewById(R.id.hd)) + "\n" + text(widget.findViewById(R.id.title)));
	}

	static MatchList openMatchList(String trophyId, String tpName) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchList.class)
				.putExtra("trophyId", trophyId).putExtra("tpName", tpName);
		MatchList screen = Robolectric.buildActivity(MatchList.class, intent).setup().get();
		finishTasks();
		return screen;
	}

	/** Places the widget as a launcher would and runs the service that its provider starts. */
	static int placeWidget() throws Exception {
		int widgetId = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
				.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
		runStartedService();
		return widgetId;
	}

	static View widget(int widgetId) {
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widgetId);
	}

	/** Starts, as the system would, the service that the app last asked for, and waits for its work. */
	static void runStartedService() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(UpdateWidgetService.class, intent).create().startCommand(0, 1);
		finishTasks();
	}

	/** Waits until every AsyncTask queued so far has run, then runs what they posted back. */
	static void finishTasks() throws Exception {
		FutureTask<Void> barrier = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(barrier);
		barrier.get(60, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives the device's networks, WIFI and MOBILE, connected or not. */
	static void setNetworks(boolean connected) {
		ShadowConnectivityManager networks = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
		String[] names = { "WIFI", "MOBILE" };
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		for (int i = 0; i < names.length; i++) {
			NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, types[i], 0, true, connected);
			ReflectionHelpers.setField(info, "mTypeName", names[i]);
			networks.setNetworkInfo(types[i], info);
		}
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static String flag(View view) {
		int resId = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resId);
	}
}
