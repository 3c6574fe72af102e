/*
 * A dialog fragment that asks the user to rate the app, with rate, never and later buttons.
 * onActivityCreated opens the apprate_prefs file into prefs and gives each button its own listener
 * class, and each of those writes to prefs and then dismisses the dialog. Rate and never set
 * dont_show_again to true. Later does the same as a click on the container: it resets
 * date_firstlaunch to the current time and launch_count to 0.
 */
package com.PridaRa.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.PridaRa.R;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class RateAppDialog extends SherlockDialogFragment implements OnClickListener{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         return inflater.inflate(R.layout.rate_app_dialog_fragment, container, false);
   }

   /**
    * No arguments bundle is needed, because the layout and behaviour are fixed.
    */
   public static RateAppDialog newInstance() {
	   return new RateAppDialog();
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(STYLE_NO_TITLE, R.style.FullHeightDialog);
   }
   
   private RelativeLayout container;
   private Button rateButton, neverButton, laterButton;
   /**
    * Stays null until onActivityCreated runs. Clicks can only reach the listeners after that
    * point, so they always find it set.
    */
   SharedPreferences prefs;
   
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);      
      View view = getView();
      // The button listeners share this file through the package-visible prefs field.
      prefs = getSherlockActivity().getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
      this.container = (RelativeLayout) view.findViewById(R.id.rate_app_container);
      this.container.setOnClickListener(this);
      this.rateButton = (Button) view.findViewById(R.id.rate_btn);
      this.neverButton = (Button) view.findViewById(R.id.never_btn);
      this.laterButton = (Button) view.findViewById(R.id.later_btn);
      this.rateButton.setOnClickListener(new RateAppStoreClickListener(this));
      this.neverButton.setOnClickListener(new RateAppNeverClickListener(this));
      this.laterButton.setOnClickListener(new RateAppLaterClickListener(this));
   }

   @Override
   public void onClick(View target) {
      SharedPreferences.Editor editor = prefs.edit();
      // Restart the launch date and counter if the dialog is dismissed by a click outside the buttons
      editor.putLong("date_firstlaunch", System.currentTimeMillis());
      editor.putLong("launch_count", 0);
      // commit writes synchronously, so the reset values are stored before the dialog is
      // dismissed.
      editor.commit();
      dismiss();
   }   
}
