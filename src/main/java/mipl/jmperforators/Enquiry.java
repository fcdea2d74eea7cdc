/*
 * Enquiry form that collects product details for one of three product types plus contact details,
 * checks the contact fields and hands a composed text to NewEnquiry.sendMail. A spinner chooses
 * which of three field sections is visible: perforated sheet, expanded metal or wire mesh. The
 * submit handler later reads that visibility to decide which section's values go into the text.
 * validate() checks the contact fields in a fixed order and stops at the first failure, marking
 * that field with a hint that a tap on the field clears. A network check at start-up only shows a
 * warning and does not block submission.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Enquiry extends Activity {

	/**
	 * Product fields come in three groups whose names differ by suffix: none for perforated sheet,
	 * 1 for expanded metal, 11 for wire mesh. The five contact fields sit between them in this
	 * list.
	 */
	EditText materialtype11, wiredia, meshsize, sheetsize11, quantity11, contactperson, companyname, email, phone, message, material_type, thickness, holespecification,
			sheetsize, quantity, materialtype1, thickness1, openning1, sheetsize1, quantity1;
	Button submit;
	/**
	 * item holds the spinner's current label and stays null until a selection is reported. The
	 * pattern accepts exactly ten digits starting with 7, 8 or 9; for example 9123456789 matches
	 * while 6123456789 does not.
	 */
	String item, regularExpression = "^[7-9][0-9]{9}$";
	LinearLayout perforatedsheets, expandedsheet, wiremesh, homelayout;
	Spinner spinner;
	ConnectionDetector cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enquiry);

		// Declaring perforated sheet type and its fields......

		perforatedsheets = (LinearLayout) findViewById(R.id.perforatedsheets);
		expandedsheet = (LinearLayout) findViewById(R.id.expandedsheet);
		wiremesh = (LinearLayout) findViewById(R.id.wiremesh);
		// All three sections start hidden, matching the spinner's first entry, so no product
		// fields show until a type is picked.
		perforatedsheets.setVisibility(View.GONE);
		expandedsheet.setVisibility(View.GONE);
		wiremesh.setVisibility(View.GONE);

		material_type = (EditText) findViewById(R.id.materialtype);
		material_type.setBackgroundResource(R.drawable.edittext);
		thickness = (EditText) findViewById(R.id.thickness);
		thickness.setBackgroundResource(R.drawable.edittext);
		holespecification = (EditText) findViewById(R.id.holespecification);
		holespecification.setBackgroundResource(R.drawable.edittext);
		sheetsize = (EditText) findViewById(R.id.sheetsize);
		sheetsize.setBackgroundResource(R.drawable.edittext);
		quantity = (EditText) findViewById(R.id.quantity);
		quantity.setBackgroundResource(R.drawable.edittext);

		// Declaring expanded sheet type and its fields......

		materialtype1 = (EditText) findViewById(R.id.materialtype1);
		materialtype1.setBackgroundResource(R.drawable.edittext);
		thickness1 = (EditText) findViewById(R.id.thickness1);
		thickness1.setBackgroundResource(R.drawable.edittext);
		openning1 = (EditText) findViewById(R.id.openning1);
		openning1.setBackgroundResource(R.drawable.edittext);
		sheetsize1 = (EditText) findViewById(R.id.sheetsize1);
		sheetsize1.setBackgroundResource(R.drawable.edittext);
		quantity1 = (EditText) findViewById(R.id.quantity1);
		quantity1.setBackgroundResource(R.drawable.edittext);

		// Declaring wire mesh sheet and its fields......

		materialtype11 = (EditText) findViewById(R.id.materialtype11);
		materialtype11.setBackgroundResource(R.drawable.edittext);
		wiredia = (EditText) findViewById(R.id.wiredia);
		wiredia.setBackgroundResource(R.drawable.edittext);
		meshsize = (EditText) findViewById(R.id.meshsize);
		meshsize.setBackgroundResource(R.drawable.edittext);
		sheetsize11 = (EditText) findViewById(R.id.sheetsize11);
		sheetsize11.setBackgroundResource(R.drawable.edittext);
		quantity11 = (EditText) findViewById(R.id.quantity11);
		quantity11.setBackgroundResource(R.drawable.edittext);

		// Contact details fields......

		contactperson = (EditText) findViewById(R.id.contactperson);
		companyname = (EditText) findViewById(R.id.companyname);
		email = (EditText) findViewById(R.id.email);
		phone = (EditText) findViewById(R.id.phone);
		message = (EditText) findViewById(R.id.message);

		spinner = (Spinner) findViewById(R.id.spinner);
		// These labels are compared with equals in onItemSelected. A label changed here must be
		// changed there too, or its section will never appear.
		List<String> list = new ArrayList<String>();
		list.add("Select Enquiry Type");
		list.add("For Perforated Sheat");
		list.add("For Expanded Metal");
		list.add("For Wire Mesh");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		spinner.setAdapter(dataAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Each branch makes one section VISIBLE and the other two GONE, or all three GONE
				// for the prompt entry. At most one section is therefore visible at a time, which
				// the submit handler relies on.
				item = parent.getItemAtPosition(position).toString();
				Toast.makeText(parent.getContext(), "Sected item :" + item, Toast.LENGTH_LONG).show();
				if (item.equals("Select Enquiry Type")) {
					perforatedsheets.setVisibility(View.GONE);
					expandedsheet.setVisibility(View.GONE);
					wiremesh.setVisibility(View.GONE);
				}
				if (item.equals("For Perforated Sheat")) {
					perforatedsheets.setVisibility(View.VISIBLE);
					expandedsheet.setVisibility(View.GONE);
					wiremesh.setVisibility(View.GONE);
					Toast.makeText(parent.getContext(), "Sected item :" + item, Toast.LENGTH_LONG).show();
				}

				if (item.equals("For Expanded Metal")) {
					expandedsheet.setVisibility(View.VISIBLE);
					perforatedsheets.setVisibility(View.GONE);
					wiremesh.setVisibility(View.GONE);
					Toast.makeText(parent.getContext(), "Slected item :" + item, Toast.LENGTH_LONG).show();
				}
				if (item.equals("For Wire Mesh")) {
					wiremesh.setVisibility(View.VISIBLE);
					perforatedsheets.setVisibility(View.GONE);
					expandedsheet.setVisibility(View.GONE);
					Toast.makeText(parent.getContext(), "Selected Item :" + item, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Only shows a toast; item and the visible section keep their last values.
				Toast.makeText(parent.getContext(), "Select Region", Toast.LENGTH_LONG).show();
			}
		});

		homelayout = (LinearLayout) findViewById(R.id.homelayout);

		// check for available Internet or WiFi network....

		cd = new ConnectionDetector(this);
		// The result only decides whether the warning toast appears; nothing on the form is
		// disabled when offline.
		boolean isInternetPresent = cd.isConnectingToInternet();

		if (!isInternetPresent) {
			// Internet connection is not present
			// Ask user to connect to Internet

			Toast.makeText(getApplicationContext(), "No Internet Connection. Please Connect!", Toast.LENGTH_LONG).show();
		}

		// These five contact-field listeners clear the hint that validate() may have set as an
		// error message, so a tapped field shows no prompt while being filled in.
		contactperson.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				contactperson.setBackgroundResource(R.drawable.edittext);
				contactperson.setHint("");
			}
		});

		companyname.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				companyname.setBackgroundResource(R.drawable.edittext);
				companyname.setHint("");
			}
		});

		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				email.setBackgroundResource(R.drawable.edittext);
				email.setHint("");
			}
		});

		phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				phone.setBackgroundResource(R.drawable.edittext);
				phone.setHint("");
			}
		});

		message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				message.setBackgroundResource(R.drawable.edittext);
				message.setHint("");
			}
		});

		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is sent when validate() returns false; it has already marked the field
				// that failed.
				if (validate()) {
					// The mail holds the enquiry type, the fields of the section shown for it and
					// the contact fields.
					StringBuilder s = new StringBuilder("Enquiry Type : " + item);
					if (perforatedsheets.getVisibility() == View.VISIBLE) {
						s.append("\n\nMaterial Type : " + material_type.getText() + "\n\nThickness : " + thickness.getText()
								+ "\n\nHole Specification : " + holespecification.getText() + "\n\nSheet Size : " + sheetsize.getText()
								+ "\n\nQuantity : " + quantity.getText());
					}
					if (expandedsheet.getVisibility() == View.VISIBLE) {
						s.append("\n\nMaterial Type : " + materialtype1.getText() + "\n\nThickness : " + thickness1.getText()
								+ "\n\nOpening : " + openning1.getText() + "\n\nSheet Size : " + sheetsize1.getText()
								+ "\n\nQuantity : " + quantity1.getText());
					}
					if (wiremesh.getVisibility() == View.VISIBLE) {
						s.append("\n\nMaterial Type : " + materialtype11.getText() + "\n\nWire Diameter : " + wiredia.getText()
								+ "\n\nMesh Size : " + meshsize.getText() + "\n\nSheet Size : " + sheetsize11.getText()
								+ "\n\nQuantity : " + quantity11.getText());
					}
					s.append("\n\nContact Person : " + contactperson.getText() + "\n\nCompany : " + companyname.getText()
							+ "\n\nE-Mail : " + email.getText() + "\n\nContact Number : " + phone.getText()
							+ "\n\nMessage : " + message.getText());
					// The text goes to NewEnquiry.sendMail with this activity as context. If the
					// prompt entry is still selected, no section is visible and the text holds
					// only the enquiry type line and the contact fields.
					NewEnquiry.sendMail(Enquiry.this, s.toString());
				}
			}
		});

	}

	/**
	 * Checks name, company, phone presence, phone format, email presence, email format and
	 * message, in that order. It returns false at the first failure after setting that field's
	 * background and error hint. Fields that fail a format check are also emptied so the hint
	 * becomes visible.
	 */
	public boolean validate() {

		String phoneNumber = phone.getText().toString();

		if (contactperson.getText().toString().equals("")) {
			contactperson.setBackgroundResource(R.drawable.edittext);
			contactperson.setHint("Pl Enter your name here!!");
			contactperson.requestFocus();
			return false;
		}

		if (companyname.getText().toString().equals("")) {
			companyname.setBackgroundResource(R.drawable.edittext);
			companyname.setHint("Pl Enter your company name here!!");
			companyname.requestFocus();
			return false;
		}

		// Empty input gets its own hint here; otherwise the length check below would reject it
		// with the invalid-number hint.
		if (phone.getText().toString().equals("")) {
			phone.setBackgroundResource(R.drawable.edittext);
			phone.setHint("Pl Enter your contact number here!!");
			phone.requestFocus();
			return false;
		}

		// Phone number must have exactly 10 digits
		if (phoneNumber.length() < 11 && phoneNumber.length() > 9) {
			// Ten-character input that fails the pattern lands here, for example 6123456789 with
			// its leading 6, or digits mixed with a space or dash. It is cleared and refocused.
			if (!phoneNumber.matches(regularExpression)) {
				Log.d("tag", "validate");
				phone.setBackgroundResource(R.drawable.edittext);
				phone.setText("");

				phone.setHint("Pl enter valid phone Number!!");
				phone.requestFocus();
				return false;
			}
		} else {
			// Any length other than ten reaches this branch, for example the nine-digit 912345678.
			// The field is cleared and given the hint, but focus is not requested here.
			phone.setBackgroundResource(R.drawable.edittext);
			phone.setText("");
			phone.setHint("Pl enter valid phone Number!!");
			return false;
		}

		if (email.getText().toString().equals("")) {
			email.setBackgroundResource(R.drawable.edittext);
			email.setHint("Pl Enter your email here!!");
			email.requestFocus();
			return false;
		}

		// check email validation
		if (!email.getText().toString().equals("") && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
			// Android's Patterns.EMAIL_ADDRESS decides the format. A rejected address is cleared
			// because a hint only shows while the field is empty.
			email.setBackgroundResource(R.drawable.edittext);
			email.setText("");
			email.setHint("Pl enter valid email address!!");
			email.requestFocus();
			return false;
		}

		if (message.getText().toString().equals("")) {
			message.setBackgroundResource(R.drawable.edittext);
			message.setHint("Pl Enter your message here!!");
			message.requestFocus();
			return false;
		}

		// Every contact field has passed. Product section fields are never checked, so they may be
		// empty in the mail.
		return true;
	}

	/**
	 * Returning true lets the inflated menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_enquiry, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// Activity settings
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action; every other item goes to the
			// default handling.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
