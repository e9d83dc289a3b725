/*
 * Shows the matches of one trophy as a scrolling list. onCreate takes the trophy id and title from
 * the launching intent and starts FetchScheduleTask. That task shows a progress dialog, fetches
 * the match list on a background thread into the static trophyList, then on the main thread wraps
 * that list in EfficientAdapter and binds it to the ListView. For each row the adapter turns the
 * match's schedule string into a label such as Today, Tomorrow or a weekday, using daysBetween and
 * getDatePart, and picks the two team flags from the team ids. The adapter reads rows from its own
 * static list, so the last adapter built decides what every instance shows.
 */
package com.altarix.cricketschedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*
 * This is the class which Display the  List of Match List  present in the current stage...
 */
public class MatchList extends Activity {
	ListView matchListView;

	/**
	 * Trophy id from the "trophyId" extra, appended as-is to the schedule query; if the extra is
	 * missing, string concatenation puts the text "null" into the URL.
	 */
	String trophyId = "";
	EfficientAdapter adap;
	FetchScheduleTask task;
	/**
	 * Written by doInBackground on a worker thread and read by onPostExecute on the main thread;
	 * AsyncTask runs onPostExecute only after doInBackground returns, so the adapter gets the
	 * finished result. Being static, it is shared by every MatchList instance and holds the latest
	 * fetch.
	 */
	static ArrayList<BeanMatchList> trophyList = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchlist);
		Intent intent = getIntent();
		trophyId = intent.getStringExtra("trophyId");
		matchListView = findViewById(R.id.listview_matchlist);

		// Kept in a field so onDestroy can cancel the fetch and reach its dialog.
		task = new FetchScheduleTask();
		task.execute();
		TextView mtTitle = findViewById(R.id.matchListTitle);
		// The header shows the trophy name passed in the "tpName" extra.
		mtTitle.setText(intent.getStringExtra("tpName"));
	}

	/**
	 * Fetch-and-bind task, created once per screen in onCreate. An AsyncTask can be executed only
	 * once, so any reload needs a new instance.
	 */
	public class FetchScheduleTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Created with the task on the main thread during onCreate, so both onPostExecute and
		 * onDestroy can close it through the task.
		 */
		ProgressDialog progressdialog = new ProgressDialog(MatchList.this);

		@Override
		protected void onPreExecute() {
			progressdialog.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.progerss));
			progressdialog.setIndeterminate(true);
			progressdialog.setMessage("Loading.......");
			progressdialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the main thread; the trophy id goes into the query string without any
			// encoding.
			trophyList = Location_Dataparsing.fetchMatches("http://schedule.example/CRIC.asmx/GetSchedule?TROPHY_Id="
					+ trophyId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread after the fetch, which is why the ListView can be touched
			// here. The adapter holds the same list reference as trophyList, not a copy.
			adap = new EfficientAdapter(MatchList.this, trophyList);
			matchListView.setAdapter(adap);
			adap.setSelectedItem(3);
			// Dismissed only after the list is bound, so the spinner covers the whole load.
			progressdialog.dismiss();
		}

	}

	@Override
	protected void onDestroy() {
		// A fetch still running when the screen goes: its dialog closes with the screen and its
		// result is not bound.
		task.cancel(false);
		// If onPostExecute already closed the dialog, this call has no effect, since a dialog that
		// is not showing ignores dismiss.
		task.progressdialog.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Returns a new Calendar on the same day as date but at 00:00:00.000 in the default time zone,
	 * so two results compare by day alone. Callers may change the returned Calendar freely because
	 * each call builds its own.
	 */
	public static Calendar getDatePart(Date date) {
		Calendar cal = Calendar.getInstance(); // get calendar instance
		cal.setTime(date); // set cal to date
		cal.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
		cal.set(Calendar.MINUTE, 0); // set minute in hour
		cal.set(Calendar.SECOND, 0); // set second in minute
		cal.set(Calendar.MILLISECOND, 0); // set millisecond in second

		return cal; // return the date part
	}

	/**
	 * Counts calendar days from startDate to endDate. It moves startDate's midnight forward one
	 * day at a time until that midnight is no longer before endDate's midnight. Example: start
	 * 9:00 PM and end 2:00 PM the next day have midnights one day apart, giving 1; an end at 11:00
	 * PM the same day gives 0. If startDate is not strictly before endDate, and that includes
	 * equal dates, the result is 100. That value is outside the 0 to 2 that getView names, so such
	 * dates take its weekday label.
	 */
	public static long daysBetween(Date startDate, Date endDate) {
		Calendar sDate = getDatePart(startDate);
		long daysBetween = 0;
		
		Calendar eDate = getDatePart(endDate);

		// This test compares full timestamps, not day parts. Inside the branch endDate's midnight
		// can never be earlier than startDate's, so the loop stops, adding one for each day
		// boundary it crosses.
		if (startDate.before(endDate)) {
			while (sDate.before(eDate)) {
				sDate.add(Calendar.DAY_OF_MONTH, 1);
				daysBetween++;
			}
			return daysBetween;
		}
		else{
			daysBetween = 100;
		}
		return daysBetween;
	}
	
	

	/**
	 * Row adapter for the match list. Rows come from the static teams field, not from the list
	 * ArrayAdapter keeps, so getCount, getItem and getView all follow the last list passed to any
	 * EfficientAdapter constructor.
	 */
	public static class EfficientAdapter extends ArrayAdapter<BeanMatchList> implements Filterable 
	{
		private int selectedItem;
		private LayoutInflater mInflater;
		static ArrayList<BeanMatchList> teams = null;

		public EfficientAdapter(Context context,
				ArrayList<BeanMatchList> objects) {
			super(context, R.layout.list_offer, objects);
			mInflater = LayoutInflater.from(context);
			// Replaces the shared list for every adapter already in existence as well.
			teams = objects;
			this.context = context;
		}

		// stores the position of the selected row
		public void setSelectedItem(int selectedItem) {
			this.selectedItem = selectedItem;
		}

		private Context context;

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			// With no recycled row to reuse, a new row is inflated and its child views are cached
			// in a ViewHolder set as the row's tag, so later reuse skips the findViewById lookups.
			if (convertView == null) 
			{
				convertView = mInflater.inflate(R.layout.listmatch, null);
				holder = new ViewHolder();
				holder.txtTitle = convertView.findViewById(R.id.txt_scheduletitle);
				holder.txtDate = convertView.findViewById(R.id.txtScheduleDate);
				holder.txtPlace = convertView.findViewById(R.id.txtSchedulePlace);
				holder.imgTeamA = convertView.findViewById(R.id.imgLeft);
				holder.imgTeamB = convertView.findViewById(R.id.imgRight);
				holder.txtLeftTeamNickName = convertView.findViewById(R.id.txtTeamAName);
				holder.txtRightTeamNickName= convertView.findViewById(R.id.txtTeamBName);

				convertView.setTag(holder);
			} 
			else 
			{
				holder = (ViewHolder) convertView.getTag();
			}
			
			convertView.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(final View v) {
				}
				
			});
			try 

				{
				
				    // Display text: month abbreviation, day, year and 24-hour time; the pattern
				    // opens a bracket that the appended literal "GMT)" closes.
				    SimpleDateFormat sf = new SimpleDateFormat("MMM dd, yyyy (HH:mm ");	
					// Date(String) is the legacy string parser. It is used only for the display
					// text, while the day count below parses the string with sdf.
					Date someDate = new Date(teams.get(position).getScheduleDate());
					String dateandtimetodisplay=(sf.format(someDate))+ "GMT)";

					
					SimpleDateFormat sdf = new SimpleDateFormat(
							"MM/dd/yyyy h:mm:ss a", Locale.US);
					// Now is formatted and parsed back through the same US pattern, so both
					// compared dates are cut to whole seconds exactly as the schedule string is.
					String dateTime = sdf.format(Calendar.getInstance().getTime());

					// Schedule strings must match "MM/dd/yyyy h:mm:ss a" with a US AM/PM marker;
					// otherwise the ParseException skips the whole date label.
					Date date = sdf.parse(teams.get(position).getScheduleDate());
					Date now = sdf.parse(dateTime);
					
					// now is passed first. A match later today gives 0, one on the next calendar
					// day gives 1, and one whose time has already passed gives 100, which lands in
					// the weekday branch.
					long dayDiff = daysBetween(now, date);
					if (dayDiff == 0) {
						holder.txtDate.setText("Today, "+dateandtimetodisplay);

					} else if (dayDiff == 1) {
						holder.txtDate.setText("Tomorrow, "+dateandtimetodisplay);
					}
					else if (dayDiff == 2) {
						holder.txtDate.setText("day after Tomorrow, "+dateandtimetodisplay);
					}

					else {
						// Default-locale weekday name of the match date, used both for matches
						// three or more days ahead and for ones already past.
						java.text.DateFormat dayFormat = new SimpleDateFormat("EEEE");
						String finalDay = dayFormat.format(date);
						holder.txtDate.setText(finalDay+", "+dateandtimetodisplay );
					}
				} 

				
				catch (ParseException e1) 
				{
					// A bad date is only logged; txtDate keeps whatever text it had, which on a
					// recycled row is the previous match's label.
					e1.printStackTrace();
				}

			holder.txtTitle.setSelected(true);
			holder.txtTitle.setText(teams.get(position).getScheduleTitle());
			holder.txtLeftTeamNickName.setText(teams.get(position).getNickName1());
			holder.txtRightTeamNickName.setText(teams.get(position).getNickName2());
			holder.txtPlace.setSelected(true);
			holder.txtPlace.setText(teams.get(position).getScheduleTest());
			// Ids are trimmed before matching. "1" to "11" and "15" to "44" each map to a flag
			// drawable, and any other id, including "12" to "14", gets emptyflag. Every branch
			// sets an image, so a recycled row does not keep the previous match's flag.
			if (teams.get(position).getTeamId1().trim().equals("1")) {
				holder.imgTeamA.setImageResource(R.drawable.india);
			} else if (teams.get(position).getTeamId1().trim().equals("2")) {
				holder.imgTeamA.setImageResource(R.drawable.australia);
			} else if (teams.get(position).getTeamId1().trim().equals("3")) {
				holder.imgTeamA.setImageResource(R.drawable.southafrica);
			} else if (teams.get(position).getTeamId1().trim().equals("4")) {
				holder.imgTeamA.setImageResource(R.drawable.zimbabwe);
			} else if (teams.get(position).getTeamId1().trim().equals("5")) {
				holder.imgTeamA.setImageResource(R.drawable.england);
			} else if (teams.get(position).getTeamId1().trim().equals("6")) {
				holder. imgTeamA.setImageResource(R.drawable.bangladesh);
			} else if (teams.get(position).getTeamId1().trim().equals("7")) {
				holder.imgTeamA.setImageResource(R.drawable.pakistan);
			} else if (teams.get(position).getTeamId1().trim().equals("8")) {
				holder.imgTeamA.setImageResource(R.drawable.srilanka);
			} else if (teams.get(position).getTeamId1().trim().equals("9")) {
				holder.imgTeamA.setImageResource(R.drawable.westindies);
			} else if (teams.get(position).getTeamId1().trim().equals("10")) {
				holder.imgTeamA.setImageResource(R.drawable.scotland);
			} else if (teams.get(position).getTeamId1().trim().equals("11")) {
				holder.imgTeamA.setImageResource(R.drawable.newzealand);
			} 
			else if (teams.get(position).getTeamId1().trim().equals("15")) {
				holder.imgTeamA.setImageResource(R.drawable.a);
			} else if (teams.get(position).getTeamId1().trim().equals("16")) {
				holder.imgTeamA.setImageResource(R.drawable.b);
			} else if (teams.get(position).getTeamId1().trim().equals("17")) {
				holder.imgTeamA.setImageResource(R.drawable.c);
			} else if (teams.get(position).getTeamId1().trim().equals("18")) {
				holder.imgTeamA.setImageResource(R.drawable.d);
			} else if (teams.get(position).getTeamId1().trim().equals("19")) {
				holder.imgTeamA.setImageResource(R.drawable.e);
			} else if (teams.get(position).getTeamId1().trim().equals("20")) {
				holder. imgTeamA.setImageResource(R.drawable.f);
			} else if (teams.get(position).getTeamId1().trim().equals("21")) {
				holder.imgTeamA.setImageResource(R.drawable.g);
			} else if (teams.get(position).getTeamId1().trim().equals("22")) {
				holder.imgTeamA.setImageResource(R.drawable.h);
			} else if (teams.get(position).getTeamId1().trim().equals("23")) {
				holder.imgTeamA.setImageResource(R.drawable.i);
			} else if (teams.get(position).getTeamId1().trim().equals("24")) {
				holder.imgTeamA.setImageResource(R.drawable.j);
			} else if (teams.get(position).getTeamId1().trim().equals("25")) {
				holder.imgTeamA.setImageResource(R.drawable.k);
			} else if (teams.get(position).getTeamId1().trim().equals("26")) {
				holder.imgTeamA.setImageResource(R.drawable.l);
			} else if (teams.get(position).getTeamId1().trim().equals("27")) {
				holder.imgTeamA.setImageResource(R.drawable.m);
			} else if (teams.get(position).getTeamId1().trim().equals("28")) {
				holder. imgTeamA.setImageResource(R.drawable.n);
			} else if (teams.get(position).getTeamId1().trim().equals("29")) {
				holder.imgTeamA.setImageResource(R.drawable.o);
			} else if (teams.get(position).getTeamId1().trim().equals("30")) {
				holder.imgTeamA.setImageResource(R.drawable.p);
			} else if (teams.get(position).getTeamId1().trim().equals("31")) {
				holder.imgTeamA.setImageResource(R.drawable.q);
			} else if (teams.get(position).getTeamId1().trim().equals("32")) {
				holder.imgTeamA.setImageResource(R.drawable.r);
			} else if (teams.get(position).getTeamId1().trim().equals("33")) {
				holder.imgTeamA.setImageResource(R.drawable.s);
			} else if (teams.get(position).getTeamId1().trim().equals("34")) {
				holder.imgTeamA.setImageResource(R.drawable.t);
			} else if (teams.get(position).getTeamId1().trim().equals("35")) {
				holder.imgTeamA.setImageResource(R.drawable.u);
			} else if (teams.get(position).getTeamId1().trim().equals("36")) {
				holder. imgTeamA.setImageResource(R.drawable.v);
			} else if (teams.get(position).getTeamId1().trim().equals("37")) {
				holder.imgTeamA.setImageResource(R.drawable.w);
			} else if (teams.get(position).getTeamId1().trim().equals("38")) {
				holder.imgTeamA.setImageResource(R.drawable.x);
			} else if (teams.get(position).getTeamId1().trim().equals("39")) {
				holder.imgTeamA.setImageResource(R.drawable.y);
			} else if (teams.get(position).getTeamId1().trim().equals("40")) {
				holder.imgTeamA.setImageResource(R.drawable.z);
			} else if (teams.get(position).getTeamId1().trim().equals("41")) {
				holder.imgTeamA.setImageResource(R.drawable.zz);
			} else if (teams.get(position).getTeamId1().trim().equals("42")) {
				holder. imgTeamA.setImageResource(R.drawable.nep);
			} else if (teams.get(position).getTeamId1().trim().equals("43")) {
				holder.imgTeamA.setImageResource(R.drawable.hong);
			} else if (teams.get(position).getTeamId1().trim().equals("44")) {
				holder.imgTeamA.setImageResource(R.drawable.uae);
			}
			
			else {
				holder.imgTeamA.setImageResource(R.drawable.emptyflag);
			}
			
			// Same trimmed id-to-flag mapping as for the first team, applied to the second team's
			// id.
			if (teams.get(position).getTeamId2().trim().equals("1")) {
				holder.imgTeamB.setImageResource(R.drawable.india);
			} else if (teams.get(position).getTeamId2().trim().equals("2")) {
				holder.imgTeamB.setImageResource(R.drawable.australia);
			} else if (teams.get(position).getTeamId2().trim().equals("3")) {
				holder.imgTeamB.setImageResource(R.drawable.southafrica);
			} else if (teams.get(position).getTeamId2().trim().equals("4")) {
				holder.imgTeamB.setImageResource(R.drawable.zimbabwe);
			} else if (teams.get(position).getTeamId2().trim().equals("5")) {
				holder.imgTeamB.setImageResource(R.drawable.england);
			} else if (teams.get(position).getTeamId2().trim().equals("6")) {
				holder. imgTeamB.setImageResource(R.drawable.bangladesh);
			} else if (teams.get(position).getTeamId2().trim().equals("7")) {
				holder.imgTeamB.setImageResource(R.drawable.pakistan);
			} else if (teams.get(position).getTeamId2().trim().equals("8")) {
				holder.imgTeamB.setImageResource(R.drawable.srilanka);
			} else if (teams.get(position).getTeamId2().trim().equals("9")) {
				holder.imgTeamB.setImageResource(R.drawable.westindies);
			} else if (teams.get(position).getTeamId2().trim().equals("10")) {
				holder.imgTeamB.setImageResource(R.drawable.scotland);
			} else if (teams.get(position).getTeamId2().trim().equals("11")) {
				holder.imgTeamB.setImageResource(R.drawable.newzealand);
			} 
			else if (teams.get(position).getTeamId2().trim().equals("15")) {
				holder.imgTeamB.setImageResource(R.drawable.a);
			} else if (teams.get(position).getTeamId2().trim().equals("16")) {
				holder.imgTeamB.setImageResource(R.drawable.b);
			} else if (teams.get(position).getTeamId2().trim().equals("17")) {
				holder.imgTeamB.setImageResource(R.drawable.c);
			} else if (teams.get(position).getTeamId2().trim().equals("18")) {
				holder.imgTeamB.setImageResource(R.drawable.d);
			} else if (teams.get(position).getTeamId2().trim().equals("19")) {
				holder.imgTeamB.setImageResource(R.drawable.e);
			} else if (teams.get(position).getTeamId2().trim().equals("20")) {
				holder. imgTeamB.setImageResource(R.drawable.f);
			} else if (teams.get(position).getTeamId2().trim().equals("21")) {
				holder.imgTeamB.setImageResource(R.drawable.g);
			} else if (teams.get(position).getTeamId2().trim().equals("22")) {
				holder.imgTeamB.setImageResource(R.drawable.h);
			} else if (teams.get(position).getTeamId2().trim().equals("23")) {
				holder.imgTeamB.setImageResource(R.drawable.i);
			} else if (teams.get(position).getTeamId2().trim().equals("24")) {
				holder.imgTeamB.setImageResource(R.drawable.j);
			} else if (teams.get(position).getTeamId2().trim().equals("25")) {
				holder.imgTeamB.setImageResource(R.drawable.k);
			} else if (teams.get(position).getTeamId2().trim().equals("26")) {
				holder.imgTeamB.setImageResource(R.drawable.l);
			} else if (teams.get(position).getTeamId2().trim().equals("27")) {
				holder.imgTeamB.setImageResource(R.drawable.m);
			} else if (teams.get(position).getTeamId2().trim().equals("28")) {
				holder. imgTeamB.setImageResource(R.drawable.n);
			} else if (teams.get(position).getTeamId2().trim().equals("29")) {
				holder.imgTeamB.setImageResource(R.drawable.o);
			} else if (teams.get(position).getTeamId2().trim().equals("30")) {
				holder.imgTeamB.setImageResource(R.drawable.p);
			} else if (teams.get(position).getTeamId2().trim().equals("31")) {
				holder.imgTeamB.setImageResource(R.drawable.q);
			} else if (teams.get(position).getTeamId2().trim().equals("32")) {
				holder.imgTeamB.setImageResource(R.drawable.r);
			} else if (teams.get(position).getTeamId2().trim().equals("33")) {
				holder.imgTeamB.setImageResource(R.drawable.s);
			} else if (teams.get(position).getTeamId2().trim().equals("34")) {
				holder.imgTeamB.setImageResource(R.drawable.t);
			} else if (teams.get(position).getTeamId2().trim().equals("35")) {
				holder.imgTeamB.setImageResource(R.drawable.u);
			} else if (teams.get(position).getTeamId2().trim().equals("36")) {
				holder. imgTeamB.setImageResource(R.drawable.v);
			} else if (teams.get(position).getTeamId2().trim().equals("37")) {
				holder.imgTeamB.setImageResource(R.drawable.w);
			} else if (teams.get(position).getTeamId2().trim().equals("38")) {
				holder.imgTeamB.setImageResource(R.drawable.x);
			} else if (teams.get(position).getTeamId2().trim().equals("39")) {
				holder.imgTeamB.setImageResource(R.drawable.y);
			} else if (teams.get(position).getTeamId2().trim().equals("40")) {
				holder.imgTeamB.setImageResource(R.drawable.z);
			} else if (teams.get(position).getTeamId2().trim().equals("41")) {
				holder.imgTeamB.setImageResource(R.drawable.zz);
			} else if (teams.get(position).getTeamId2().trim().equals("42")) {
				holder. imgTeamB.setImageResource(R.drawable.nep);
			} else if (teams.get(position).getTeamId2().trim().equals("43")) {
				holder.imgTeamB.setImageResource(R.drawable.hong);
			} else if (teams.get(position).getTeamId2().trim().equals("44")) {
				holder.imgTeamB.setImageResource(R.drawable.uae);
			}
			
			else {
				holder.imgTeamB.setImageResource(R.drawable.emptyflag);
			}
			
			return convertView;
		}

		@Override
		public Filter getFilter() {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, so an id names a different match once the list
			// changes.
			return position;
		}

		@Override
		public int getCount() {
			// Counts the shared static list, so it follows the newest adapter's data rather than
			// this instance's.
			return teams.size();
		}

		@Override
		public BeanMatchList getItem(int position) {
			return teams.get(position);
		}

		/**
		 * Caches one row's child views; getView stores it as the row's tag and reads it back when
		 * the row is recycled.
		 */
		static class ViewHolder {
			TextView txtTitle, txtDate, txtPlace, txtLeftTeamNickName,
					txtRightTeamNickName;
			RelativeLayout rrHead;
			ImageView imgTeamA, imgTeamB;

		}
	}
}
