package mipl.jmperforators;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ContactUs extends Activity {
	
	WebView contactus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		contactus = (WebView)findViewById(R.id.detailsWeb);
		contactus.loadUrl("file:///android_asset/contactus.html");
	}

	@Override
	public boolean onNavigateUp() {
		// This method is called when the up button is pressed. Just close
		// this activity.
		finish();
		return super.onNavigateUp();
	}

}
