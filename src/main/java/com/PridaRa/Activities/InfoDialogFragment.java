/*
 * An untitled info dialog that cannot be cancelled, whose layout holds a header, a progress area,
 * an icon and a message. Views are looked up only in onActivityCreated, after onCreateView has
 * inflated the layout, so the package-visible fields stay null until then. InfoDialogClickListener
 * reads and changes them to move from the info state to the progress state and then to dismissal.
 */
package com.PridaRa.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PridaRa.R;
import com.actionbarsherlock.app.SherlockDialogFragment;

public class InfoDialogFragment extends SherlockDialogFragment implements View.OnClickListener
{
	private RelativeLayout header;
	LinearLayout progressLayout;
	ImageView icon;
	TextView message;
	/**
	 * True while the icon and message are shown; set in onActivityCreated and cleared by the
	 * header listener.
	 */
	boolean showingInfo;
	protected SnappApplication app;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        return inflater.inflate(R.layout.info_fragment_layout, container, false);
    }
	
	public static InfoDialogFragment newInstance() {
		return new InfoDialogFragment();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      setStyle(STYLE_NO_TITLE, R.style.theme_info_dialog);
    }
    
    @Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);		
		
		app = (SnappApplication)getSherlockActivity().getApplication();
		
		header = (RelativeLayout) getView().findViewById(R.id.information_page_header_layout);
		progressLayout = (LinearLayout) getView().findViewById(R.id.information_page_progress_layout);
		icon = (ImageView) getView().findViewById(R.id.information_page_image_view);
		message = (TextView) getView().findViewById(R.id.information_page_text_view);
	  showingInfo = true;
	  // Back presses and outside touches cannot close it; only a dismiss call does.
	  setCancelable(false);
	  header.setOnClickListener(new InfoDialogClickListener(this));
	}

	@Override
	public void onClick(View v)
	{
		dismiss();
	}	
}
