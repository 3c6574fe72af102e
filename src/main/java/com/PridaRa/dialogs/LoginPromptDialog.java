/*
 * A dialog fragment that asks the user to log in, with a login button that opens
 * SnappLoginActivity and a cancel button. newInstance stores the layout choice in the fragment
 * arguments. onCreate reads it back into alternateLayout, and onCreateView inflates one of two
 * layouts from it, so instances should come from newInstance, which supplies the arguments that
 * onCreate reads. onActivityCreated then looks up the views and attaches the listeners, and a
 * click on the container itself dismisses the dialog.
 */
package com.PridaRa.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.SnappLoginActivity;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class LoginPromptDialog extends SherlockDialogFragment implements OnClickListener{

	/**
	 * Set in onCreate, which runs before onCreateView, so the layout choice is in place by the
	 * time inflation happens.
	 */
	private boolean alternateLayout;
	
	/**
	 * The framework re-creates fragments through this no-argument constructor. For that reason the
	 * layout flag travels in the arguments bundle, which survives re-creation.
	 */
	public LoginPromptDialog(){
		super();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(!alternateLayout){
		    return inflater.inflate(R.layout.eu_login_prompt_dialog_fragment, container, false);
		}
		else{
            return inflater.inflate(R.layout.eu_rc_login_prompt_dialog_fragment, container, false);			
		}
   }

   /**
    * 
    * @param alternateLayout If true then the alternate layout is inflated
    */
   public static LoginPromptDialog newInstance(boolean alternateLayout) {
	   LoginPromptDialog dialog = new LoginPromptDialog();
	   Bundle args = new Bundle();
	   args.putBoolean("ALTERNATE_LAYOUT", alternateLayout);
	   dialog.setArguments(args);
	   return dialog;
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The key must match the one written in newInstance. A false value selects the
      // eu_login_prompt_dialog_fragment layout.
      alternateLayout = getArguments().getBoolean("ALTERNATE_LAYOUT");
      setStyle(STYLE_NO_TITLE, R.style.FullHeightDialog);
   }
   
   protected SnappApplication app;
   protected RelativeLayout container;
   protected TextView messageView;
   protected Button loginButton, cancelButton;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);      
      // This returns the view inflated in onCreateView, which has already run by the time
      // onActivityCreated is called.
      View view = getView();
      this.app = (SnappApplication) getSherlockActivity().getApplication();
      this.container = (RelativeLayout) view.findViewById(R.id.eu_login_prompt_container);
      // A click on the container background ends in onClick below, which only dismisses the
      // dialog.
      this.container.setOnClickListener(this);
      this.messageView = (TextView) view.findViewById(R.id.eu_messageView);
      this.loginButton = (Button) view.findViewById(R.id.eu_loginButton);
      this.cancelButton = (Button) view.findViewById(R.id.eu_cancelButton);
      this.loginButton.setOnClickListener(new LoginClickListener(this));
      this.cancelButton.setOnClickListener(new CancelClickListener(this));
   }

   protected void openLogin() {
       // Starts SnappLoginActivity from the hosting activity. LoginClickListener calls this before
       // it dismisses the dialog.
       Intent intent = new Intent(getSherlockActivity(), SnappLoginActivity.class);
       getSherlockActivity().startActivity(intent);
   }

   @Override
   public void onClick(View target) {
      dismiss();
   }   
}
