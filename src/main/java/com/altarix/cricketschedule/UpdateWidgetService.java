/*
 * Refreshes the home-screen widget with today's match titles. onStart checks connectivity once,
 * builds a shared RemoteViews whose sync button resends the update broadcast, and starts a
 * DownloadTask for each requested widget id. Each task shows a progress indicator on the UI
 * thread, fetches matches in the background, then writes the titles or a fallback message into the
 * shared views and pushes them to every widget of MyWidgetProvider. The static fields carry the
 * manager, views and last match list between onStart and the task callbacks.
 */
package com.altarix.cricketschedule;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.ArrayList;

public class UpdateWidgetService extends Service {
	static int[] allWidgetIds = null;
	static RemoteViews remoteViews;
	static AppWidgetManager appWidgetManager;
	static ArrayList<BeanMatchList> todayMatches = null;
	StringBuilder sb = null;
	/**
	 * Set once at the start of onStart, before any task runs, and read by both doInBackground and
	 * onPostExecute, so a run never mixes states.
	 */
	boolean internetconnection = false;

	@Override
	public IBinder onBind(Intent i) {
		// Binding is not supported; the service only works when started.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		internetconnection = haveNetworkConnection();
		sb = null;
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		// The starting intent must carry the widget id array, because the loop below dereferences
		// it directly.
		allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
		for (int widgetId : allWidgetIds) {
			try {
				// Get the layout for the App Widget and create a RemoteViews
				// object
				remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);
				// Tapping the sync button broadcasts a widget update
				Intent updateIntent = new Intent();
				updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, updateIntent, 0);
				remoteViews.setOnClickPendingIntent(R.id.sync_button, pendingIntent);
				System.out.println("*******************Updated******************************");
				// Every id starts its own task, and each task updates all provider widgets, so
				// three ids mean three fetches.
				new DownloadTask().execute();
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "There was a problem loading the application: ", Toast.LENGTH_SHORT).show();
			}
		}
		super.onStart(intent, startId);
	}

	public class DownloadTask extends AsyncTask<String, Void, String> {
		int[] widgetIds;
		ComponentName widget;

		@Override
		protected void onPreExecute() {
			widget = new ComponentName(getApplicationContext(), MyWidgetProvider.class);
			// The ids come from the manager, not from the intent, so every placed widget of the
			// provider is refreshed.
			widgetIds = appWidgetManager.getAppWidgetIds(widget);
			System.out.println("***************Current Version*******************" + android.os.Build.VERSION.SDK_INT);
			appWidgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.title);
			// The spinner and button swap only on API 14 and up; older devices keep the sync
			// button visible during the fetch.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				remoteViews.setViewVisibility(R.id.sync_button, View.GONE);
				remoteViews.setViewVisibility(R.id.progress, View.VISIBLE);
			}
			appWidgetManager.updateAppWidget(widgetIds, remoteViews);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// Without a connection no request is made and todayMatches keeps whatever it last
				// held; a failed fetch gives an empty list.
				if (internetconnection)
					todayMatches = Location_Dataparsing.fetchMatches("http://cricket.example/CRIC.asmx/GetTodayMatch");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			sb = new StringBuilder();
			if (internetconnection) {
				// A null or empty list gives the fallback text; two matches give two lines, each
				// ending in a newline.
				if (todayMatches != null && todayMatches.size() != 0) {
					for (int i = 0; i < todayMatches.size(); i++)
						sb.append(todayMatches.get(i).getScheduleTitle() + "\n");
				} else {
					sb.append("How Boring day without Cricket :(");
				}
			} else
				sb.append("Internet Connection is not available");
			remoteViews.setTextViewText(R.id.title, sb.toString());
			remoteViews.setTextViewText(R.id.hd, "Today's Match");
			System.out.println("*************************************************" + sb.toString());
			// This restores the sync button hidden in onPreExecute, so it can be tapped again.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				remoteViews.setViewVisibility(R.id.progress, View.GONE);
				remoteViews.setViewVisibility(R.id.sync_button, View.VISIBLE);
			}
			appWidgetManager.updateAppWidget(widgetIds, remoteViews);
			// The service stays started until the download has been shown.
			stopSelf();
		}

	}

	/**
	 * Only network types named WIFI or MOBILE, in any letter case, are checked; a connected
	 * network of another type still yields false.
	 */
	private boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

}
