/*
 * Collects an enquiry for a plate with holes from a form, checks it field by field, and hands the
 * result to a mail app as a plain-text message. onCreate binds the views and calls setSpinner,
 * which fills five spinners whose first entry is a prompt. For three of them, choosing the prompt
 * shows a free-text field and any real choice hides it. On submit, validation stops at the first
 * missing or invalid input and flags it. Only when every check passes are the values resolved from
 * spinner or text and written into the shared StringBuilder, which sendMail then passes on as the
 * mail body.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

public class NewEnquiry extends Activity {

    /**
     * Form inputs bound in onCreate; etMaterial, etMaterialThickness and etHoleType serve as
     * free-text fallbacks and are read only while their spinner sits on its prompt entry.
     */
    EditText etMaterial, etQuantity, etMaterialFinishing, etMaterialThickness, etWidth,
                etLength, etHoleType, etDim1, etDim2, etPitch1, etPitch2, etAppOfPlate,
                 eteMail, etCompany, etAddress, etCity, etContact;

    /**
     * Spinners bound and filled in setSpinner; position 0 of each holds a prompt string, not a
     * real choice, and both validation and the submit handler rely on that.
     */
    Spinner spinMaterial, spinMaterialThickness, spinHoleType, spinHoleArrangement, spinHoleArrangement1;
    /**
     * Backing lists for the spinner adapters; setSpinner appends to them, so calling it a second
     * time would repeat every entry.
     */
    ArrayList<String> listHole = new ArrayList<>();
    ArrayList<String> listMaterial = new ArrayList<>();
    ArrayList<String> listThickness = new ArrayList<>();
    ArrayList<String> listArrangement = new ArrayList<>();
    ArrayList<String> listArrangement1 = new ArrayList<>();
    /**
     * Result flag of validation: the first failing check sets it false and it is returned as is,
     * and validation never sets it back to true, so the submit handler resets it after a failure
     * to let the next attempt start from true.
     */
    Boolean status = true;

    RadioGroup radioGroup;
    Button btnSubmit;
    /**
     * Resolved values for the current submission, filled in the click handler just before the
     * message is built.
     */
    String material, thickness, hole, holeArrangement, holeArrangement1;
    /**
     * Message buffer kept across taps; the handler clears it at the start of each submission so a
     * second tap does not append to the earlier body.
     */
    StringBuilder s = new StringBuilder();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_new_enquiry);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        etMaterial = (EditText)findViewById(R.id.etMaterial);
        etQuantity = (EditText)findViewById(R.id.etQuantity);
        etMaterialFinishing = (EditText)findViewById(R.id.etMaterialFinishing);
        etMaterialThickness = (EditText)findViewById(R.id.etMaterialThickness);
        etWidth = (EditText)findViewById(R.id.etWidth);
        etLength = (EditText)findViewById(R.id.etLength);
        etHoleType = (EditText)findViewById(R.id.etHoleType);
        etDim1 = (EditText)findViewById(R.id.etDim1);
        etDim2 = (EditText)findViewById(R.id.etDim2);
        etPitch1 = (EditText)findViewById(R.id.etPitch1);
        etPitch2 = (EditText)findViewById(R.id.etPitch2);
        etAppOfPlate = (EditText)findViewById(R.id.etAppOfPlate);
        eteMail = (EditText)findViewById(R.id.eteMail);
        etCompany = (EditText)findViewById(R.id.etCompany);
        etAddress = (EditText)findViewById(R.id.etAddress);
        etCity = (EditText)findViewById(R.id.etCity);
        etContact = (EditText)findViewById(R.id.etContact);
        // setSpinner binds the spinners, so it has to run before any click can reach validation,
        // which reads their positions.
        setSpinner();

        btnSubmit = (Button)findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation returns false it has already flagged the field, so nothing is
                // built or sent.
                if(validation())
                {
                    // One button in radioGroup must be checked, since its label text is read
                    // directly and appended after the quantity.
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    final RadioButton radioButton = (RadioButton)radioGroup.findViewById(selectedId);
                    String mappRequest = (String) radioButton.getText();
                    // Position 0 is the prompt, so the typed text is used, and validation has
                    // already made sure it is non-empty; for example, picking AISI 304 sends that
                    // label and ignores whatever is in etMaterial.
                    if(spinMaterial.getSelectedItemPosition()==0)
                    {
                        material = etMaterial.getText().toString();
                    }else {
                        material = spinMaterial.getSelectedItem().toString();
                    }
                    // Same rule as material: the prompt position means the typed thickness is
                    // used, otherwise the list value such as "1,5".
                    if(spinMaterialThickness.getSelectedItemPosition()==0)
                    {
                        thickness = etMaterialThickness.getText().toString();
                    }else {
                        thickness = spinMaterialThickness.getSelectedItem().toString();
                    }
                    // Same rule for hole type: the prompt selects the typed text, any other
                    // position selects the list label.
                    if(spinHoleType.getSelectedItemPosition()==0)
                    {
                        hole = etHoleType.getText().toString();
                    }else {
                        hole = spinHoleType.getSelectedItem().toString();
                    }
                    // Neither arrangement spinner has a text fallback, and validation rejects
                    // their prompt, so the selected label is taken as is.
                    holeArrangement = spinHoleArrangement.getSelectedItem().toString();
                    holeArrangement1 = spinHoleArrangement1.getSelectedItem().toString();

                    // start a fresh message body for each submission
                    s.setLength(0);
                    // Contact block first, then enquiry details; every field is read as raw text
                    // with no trimming or formatting.
                    s.append("Following Are The Details Of The FeedBack Form Submited From Android Application from your company.");
                    s.append("\n\nUser request data :");
                    s.append("\n\nE-Mail : "+eteMail.getText().toString());
                    s.append("\n\nCompany : "+etCompany.getText().toString());
                    s.append("\n\nAddress : "+etAddress.getText().toString());
                    s.append("\n\nCity : "+etCity.getText().toString());
                    s.append("\n\nContact Number : "+etContact.getText().toString());

                    s.append("\n\n\n\nEnquiry Data :");
                    // Quantity is followed by the checked radio label, so 50 with a button
                    // labelled X reads "50 X".
                    s.append("\n\n\nQuantity : "+etQuantity.getText().toString()+" "+ mappRequest);
                    s.append("\n\nMaterial : "+material);
                    s.append("\n\nMaterial Finishing : "+etMaterialFinishing.getText().toString());
                    s.append("\n\nThickness Expressed in MM : "+thickness);
                    // Width and length are joined with " * " exactly as typed, so 500 and 1000
                    // give "500 * 1000"; nothing here checks units or that the values are numbers.
                    s.append("\n\nDimensions Expressed in MM (Width * Length) : "+etWidth.getText().toString()+" * "+etLength.getText().toString());
                    s.append("\n\nType of Hole : "+hole);
                    s.append("\n\nHole Dimension (Dim1 * Dim2) : "+etDim1.getText().toString()+" * "+etDim2.getText().toString());
                    s.append("\n\nDistance From Center (Pitch1 * Pitch2) : "+etPitch1.getText().toString()+" * "+etPitch2.getText().toString());
                    s.append("\n\nHole Arrangement : "+holeArrangement);
                    s.append("\n\nHole Arrangement (Only for round end slots, rectangular and rhomboidal holes) : "+holeArrangement1);
                    s.append("\n\nPossible Final Application of the Plate (Aesthetical, Filtratione, soundproofing, etc...) : "+etAppOfPlate.getText().toString());

                    // Fixed footer lines appended to every enquiry after the form data.
                    s.append("\n\n\nThis enquiry comes to you through Acme Trade Listings' unique Web Service.");
                    s.append("\n\nParticipate in Asias Most Trusted an Exclusively Industrial Exhibition MAHATECH From 7th-10th February, 2019 at Pune.");


                    // String.valueOf on the builder produces a separate string, so clearing s on a
                    // later tap does not alter a body already handed over.
                    sendMail(NewEnquiry.this, String.valueOf(s));

                }else{
                    // Restores true after a failed check, because validation only ever writes
                    // false.
                    status = true;
                }
            }
        });

    }

    /**
     * Hands a plain-text enquiry mail to a mail app through the "Send mail..." chooser. Enquiry
     * sends its own enquiries through this too.
     */
    static void sendMail(Activity activity, String text) {
        // Recipient and copy lists are fixed, so every enquiry goes to the same pair of addresses.
        String emails[] = new String[]{"sales@vendor.example"};
        String cc[] = new String[]{"cc@agency.example"};
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        // setType clears data set earlier, so the intent carries only the text/plain type and not
        // the mailto: URI.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Enquiry From Android Application");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Restricts the send to a single app package, so other mail apps are not offered in the
        // chooser.
        intent.setPackage("com.google.android.gm");
        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        }catch (ActivityNotFoundException ex){
            Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure: text fields get an inline
     * error and focus, while the two arrangement spinners get a toast. A spinner-backed field
     * passes if a real item is chosen or its fallback text is filled. The email format check runs
     * only after every field is non-empty. Returns status, which stays true only if it was true on
     * entry and no branch fired.
     */
    public boolean validation(){
        if(etQuantity.getText().toString().length() == 0){
            etQuantity.setError("Enter Quantity");
            etQuantity.requestFocus();
            status = false;
        }else if(spinMaterial.getSelectedItemPosition() == 0 && etMaterial.getText().toString().length() == 0){
            etMaterial.setError("Enter Material");
            etMaterial.requestFocus();
            status = false;
        }else if(etMaterialFinishing.getText().toString().length() == 0){
            etMaterialFinishing.setError("Enter Material Finishing");
            etMaterialFinishing.requestFocus();
            status = false;
        }else if(spinMaterialThickness.getSelectedItemPosition() == 0 && etMaterialThickness.getText().toString().length() == 0){
            etMaterialThickness.setError("Enter Material Thickness");
            etMaterialThickness.requestFocus();
            status = false;
        }else if(etWidth.getText().toString().length() == 0){
            etWidth.setError("Enter Width");
            etWidth.requestFocus();
            status = false;
        }else if(etLength.getText().toString().length() == 0){
            etLength.setError("Enter Length");
            etLength.requestFocus();
            status = false;
        }else if(spinHoleType.getSelectedItemPosition() == 0 && etHoleType.getText().toString().length() == 0){
            etHoleType.setError("Enter Hole Type");
            etHoleType.requestFocus();
            status = false;
        }else if(etDim1.getText().toString().length() == 0){
            etDim1.setError("Enter Dimention");
            etDim1.requestFocus();
            status = false;
        }else if(etDim2.getText().toString().length() == 0){
            etDim2.setError("Enter Dimention");
            etDim2.requestFocus();
            status = false;
        }else if(etPitch1.getText().toString().length() == 0){
            etPitch1.setError("Enter Pitch");
            etPitch1.requestFocus();
            status = false;
        }else if(etPitch2.getText().toString().length() == 0){
            etPitch2.setError("Enter Pitch");
            etPitch2.requestFocus();
            status = false;
        }else if(spinHoleArrangement.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select hole arrangement", Toast.LENGTH_SHORT).show();
            status = false;
        }else if(spinHoleArrangement1.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Select hole arrangement", Toast.LENGTH_SHORT).show();
            status = false;
        }else if(etAppOfPlate.getText().toString().length() == 0){
            etAppOfPlate.setError("Enter Application of Plate");
            etAppOfPlate.requestFocus();
            status = false;
        }else if(eteMail.getText().toString().length() == 0){
            eteMail.setError("Enter eMail");
            eteMail.requestFocus();
            status = false;
        }else if(etCompany.getText().toString().length() == 0){
            etCompany.setError("Enter Company");
            etCompany.requestFocus();
            status = false;
        }else if(etAddress.getText().toString().length() == 0){
            etAddress.setError("Enter Address");
            etAddress.requestFocus();
            status = false;
        }else if(etCity.getText().toString().length() == 0){
            etCity.setError("Enter City");
            etCity.requestFocus();
            status = false;
        }else if(etContact.getText().toString().length() == 0){
            etContact.setError("Enter Contact");
            etContact.requestFocus();
            status = false;
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(eteMail.getText().toString()).matches()){
            eteMail.setError("Please enter valid email.");
            eteMail.setFocusable(true);
            status = false;
        }
        return status;
    }

    /**
     * Fills each list, binds its spinner and attaches an ArrayAdapter; it runs after the text
     * fields are bound in onCreate because its listeners change their visibility.
     */
    public void setSpinner() {
        listMaterial.add("Material Selection");
        listMaterial.add("Fe DC01 ( Fe P01 )");
        listMaterial.add("Fe DC04 ( Fe P04 )");
        listMaterial.add("Fe DD11 ( Fe P11 )");
        listMaterial.add("Fe DD12 ( Fe P12 )");
        listMaterial.add("Fe S235 JR ( Fe 360 )");
        listMaterial.add("AISI 304");
        listMaterial.add("AISI 309");
        listMaterial.add("AISI 310");
        listMaterial.add("AISI 316");
        listMaterial.add("AISI 409");
        listMaterial.add("AISI 430");
        listMaterial.add("Aluminium 5052");
        listMaterial.add("Aluminium 5754");
        listMaterial.add("Aluminum 99,5% 1050");
        listMaterial.add("Galv. DX51 D+Z");
        listMaterial.add("Zintec DC01 + ZE");
        listMaterial.add("Copper");
        listMaterial.add("Brass");

        spinMaterial = (Spinner)findViewById(R.id.spinMaterial);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listMaterial);
        spinMaterial.setAdapter(aa);

        // Compares the label, not the position, so the string checked below must match the first
        // entry added to listMaterial exactly.
        spinMaterial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected = parent.getItemAtPosition(position).toString();
                if (selected.equals("Material Selection")){

                    etMaterial.setVisibility(View.VISIBLE);
                }else {
                    // GONE removes the field from the layout but keeps its text, which is ignored
                    // at submit because the spinner position is nonzero.
                    etMaterial.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Values are strings with a decimal comma and are sent as written, for example "1,5".
        listThickness.add("Thickness selection");
        listThickness.add("0,4");
        listThickness.add("0,5");
        listThickness.add("0,6");
        listThickness.add("0,8");
        listThickness.add("1");
        listThickness.add("1,2");
        listThickness.add("1,5");
        listThickness.add("2");
        listThickness.add("2,5");
        listThickness.add("3");
        listThickness.add("4");
        listThickness.add("5");
        listThickness.add("6");
        listThickness.add("7");
        listThickness.add("8");
        listThickness.add("10");

        spinMaterialThickness = (Spinner)findViewById(R.id.spinMaterialThickness);
        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listThickness);
        spinMaterialThickness.setAdapter(aa1);

        // Same prompt-label rule as material: "Thickness selection" shows the free-text field, any
        // number hides it.
        spinMaterialThickness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected = parent.getItemAtPosition(position).toString();
                if (selected.equals("Thickness selection")){

                    etMaterialThickness.setVisibility(View.VISIBLE);
                }else {
                    etMaterialThickness.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Hole shapes; "Shape selection" is the prompt label that the listener below checks for.
        listHole.add("Shape selection");
        listHole.add("ROUND (R)");
        listHole.add("SQUARE (C)");
        listHole.add("ROUND END SLOTS (LR)");
        listHole.add("RECTANGULAR (LC)");
        listHole.add("RHOMBOIDAL (CS)");
        listHole.add("FANTASY PATTERNS");

        spinHoleType = (Spinner)findViewById(R.id.spinHoleType);
        ArrayAdapter<String> aa2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listHole);
        spinHoleType.setAdapter(aa2);

        spinHoleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected = parent.getItemAtPosition(position).toString();
                if (selected.equals("Shape selection")){

                    etHoleType.setVisibility(View.VISIBLE);
                }else {
                    etHoleType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Unlike the three spinners above, the two arrangement spinners get no listener and no
        // text fallback.
        listArrangement.add("Arrangement selection");
        listArrangement.add("AT 60°");
        listArrangement.add("AT 45°");
        listArrangement.add("AT 90°");
        listArrangement.add("Alternated");

        spinHoleArrangement = (Spinner)findViewById(R.id.spinHoleArrangement);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listArrangement);
        spinHoleArrangement.setAdapter(arrayAdapter);

        // Second arrangement list; validation rejects its prompt entry just as for the first.
        listArrangement1.add("Arrangement selection");
        listArrangement1.add("Parallel to the long side (PLL)");
        listArrangement1.add("Parallel to the short side (PLC)");

        spinHoleArrangement1 = (Spinner)findViewById(R.id.spinHoleArrangement1);
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listArrangement1);
        spinHoleArrangement1.setAdapter(arrayAdapter1);
    }

    /**
     * Finishes this activity before letting the platform handle up navigation and report its
     * result.
     */
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
