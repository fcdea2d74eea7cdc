/*
 * Collects name, email, phone and city, validates them and posts them as form fields to a
 * registration endpoint. On any server reply it stores them in the MyPrefs shared preferences and
 * then opens MainActivity. onCreate also checks those preferences: once an Email entry exists, the
 * form is skipped and MainActivity opens at once. The click handler copies the inputs into the s*
 * fields, which getParams reads later when Volley builds the request body. A lazily created
 * RequestQueue is kept for the life of the activity.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class RegisterUser extends Activity {

    String result;
    ProgressDialog pDialog;
    EditText editname, editemail, editphone, editcity;

    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * Ten-digit mobile pattern: the first digit is 7, 8 or 9, followed by nine more digits. For
     * example, 9876543210 matches and 6123456789 does not.
     */
    String regularExpression = "^[7-9][0-9]{9}$";
    Button bsubmit;

    ConnectionDetector cd;

    String sname,semail,sphone,scity;
    SharedPreferences sharedpreferences;

    StringRequest stringRequest;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Private to this app. The Name, Email, Phone and City keys written after a reply are what
        // checkLoginUser inspects.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        setContentView(R.layout.activity_register_user);

        editname = (EditText) findViewById(R.id.editname);
        editphone = (EditText) findViewById(R.id.editphone);
        editemail = (EditText) findViewById(R.id.editemail);
        editcity = (EditText) findViewById(R.id.editcity);

        cd = new ConnectionDetector(this);
        // Only warns. The form stays usable, and a submit without a connection ends in the error
        // toast.
        Boolean isConnectingToInternet = cd.isConnectingToInternet();

        if(!isConnectingToInternet){
            Toast.makeText(getApplicationContext(),"Connect Internet to register with Northwind Sheetworks...!",Toast.LENGTH_LONG).show();
        }

        bsubmit = (Button) findViewById(R.id.bsubmit);
        bsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("TAG_Message", "SubmitButtonClicked");
                if (validate()) {

                    sname =  editname.getText().toString();
                    semail = editemail.getText().toString();
                    sphone = editphone.getText().toString();
                    scity = editcity.getText().toString();

                    // The endpoint can be overridden with the register.url system property;
                    // otherwise the built-in address is used.
                    stringRequest = new StringRequest(Request.Method.POST, System.getProperty("register.url", "https://www.sheetworks.example/android_app/register.php"),
                            new Response.Listener< String >() {

                                @Override
                                public void onResponse(String response) {

                                    // Any reply body counts as success; it is logged but never
                                    // parsed.
                                    Log.e("response", response);

                                    // The details are saved only once the server has answered.
                                    // checkLoginUser then treats this user as registered on the next launch.
                                    SharedPreferences.Editor editor = sharedpreferences.edit();

                                    editor.putString( "Name",sname );
                                    editor.putString( "Email", semail );
                                    editor.putString( "Phone", sphone );
                                    editor.putString( "City", scity );

                                    editor.commit();

                                    Intent intent = new Intent(RegisterUser.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Nothing is saved on failure, so the user can tap submit
                                    // again with the same field values.
                                    Toast.makeText(RegisterUser.this, "Something went wrong, Please submit again!", Toast.LENGTH_LONG).show();
                                }
                            }) {

                        @Override
                        protected Map<String, String> getParams() {

                            Map<String, String> params = new HashMap<>();
                            params.put("sname", sname);
                            params.put("semail", semail);
                            params.put("sphone", sphone);
                            params.put("scity", scity);
                            return params;
                        }
                    };
                    // One queue serves every submit of this screen.
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(RegisterUser.this);
                    }
                    requestQueue.add(stringRequest);
                }
            }
        });

        // Runs after the submit listener is set up. For a returning user it opens MainActivity
        // immediately, on top of this screen.
        checkLoginUser();
    }

    private void checkLoginUser(){

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String  email= sharedpreferences.getString("Email", "");
        Log.v("Email :", email);

        // Only the key's presence is tested, not its value. A fresh install has no Email key and
        // stays on the form.
        if (sharedpreferences.contains("Email")){
            Intent intent =new Intent(RegisterUser.this,MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Checks the fields in the order name, phone, email and returns false at the first failure.
     * The failing field gets a hint and, in most cases, focus. Phone must be exactly ten
     * characters, since the length test admits only 10, and must then match regularExpression. For
     * example, an 11-digit entry is cleared by the else branch, and 5123456789 is cleared by the
     * pattern check. Email is only tested for being empty.
     */
    private boolean validate() {

        String phoneString = editphone.getText().toString();

        if (editname.getText().toString().equals("")) {
            editname.setHint("Pl Enter your name here!!");
            editname.requestFocus();
            return false;
        }

        if (editphone.getText().toString().equals("")) {
            editphone.setHint("Pl enter valid phone Number!!");
            editphone.requestFocus();
            return false;
        }

        if (phoneString.length() < 11 && phoneString.length() > 9) {

            if (!(phoneString.matches(regularExpression))) {
                Log.d("tag", "validate");
                editphone.setText("");
                editphone.setHint("Pl enter valid phone Number!!");
                editphone.requestFocus();
                return false;
            }
        } else {
            editphone.setText("");
            editphone.setHint("Pl enter valid phone Number!!");
            return false;
        }


        if (editemail.getText().toString().equals("")) {
            editemail.setText("");
            editemail.setHint("Pl enter valid Email Id");
            editemail.requestFocus();
            return false;
        }

        if (editcity.getText().toString().equals("")) {
            editcity.setText("");
            editcity.setHint("Pl Enter Valid City");
        }
        return true;
    }
}
