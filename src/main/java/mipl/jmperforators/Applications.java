/*
 * Presents eight category buttons for uses of perforated sheets and swaps them for a detail view
 * when one is tapped. Each category listener fills the shared ImageView and TextView with that
 * category's picture and text. It then makes those two and the back button visible and hides every
 * other category button. The detail widgets start hidden, so the screen opens on the button list.
 * The back button returns to the list by starting a new instance of this activity and finishing
 * the current one. Hardware back opens MainActivity instead, and the action-bar up arrow finishes
 * the screen.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class Applications extends Activity {
	/**
	 * Eight category buttons plus the back button. Listeners read these fields only when clicked,
	 * not when they are created. That is why the automotive listener can hide buttons whose fields
	 * are assigned later in onCreate: clicks only arrive after onCreate has finished.
	 */
	Button automotive, furnitureandaccessories, fabricationandengg,
			constructionandarchitectural, acousticsandsoundcontrol,
			filtersandscreens, washingmachines, foodprocessingandpharma, back;
	EditText editText;
	/**
	 * Detail widgets shared by all eight categories; each click overwrites the image and text left
	 * by the previous one.
	 */
	ImageView iv;
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applications);
		// Shows the up arrow in the action bar; pressing it reaches onNavigateUp below.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The back button, image and text start GONE, so only the category buttons take space in
		// the layout until a category is chosen.
		back = (Button) findViewById(R.id.back);
		back.setVisibility(View.GONE);
		iv = (ImageView) findViewById(R.id.iv);
		iv.setVisibility(View.GONE);
		textView = (TextView) findViewById(R.id.textView);
		textView.setVisibility(View.GONE);

		automotive = (Button) findViewById(R.id.automotive);
		automotive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.automotive1);
				// The back button is visible only while a category detail is shown, and it is the
				// only in-screen way back to the full list.
				back.setVisibility(View.VISIBLE);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Protective automotive engine grills and other automotive parts are made from Perforated Sheets.");

				// GONE rather than INVISIBLE releases the buttons' space, so the image and text
				// are laid out where the list was.
				furnitureandaccessories.setVisibility(View.GONE);
				fabricationandengg.setVisibility(View.GONE);
				constructionandarchitectural.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				acousticsandsoundcontrol.setVisibility(View.GONE);
			}
		});

		furnitureandaccessories = (Button) findViewById(R.id.furnitureandaccessories);
		furnitureandaccessories.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Unlike the other category listeners, this one also hides its own button, so
				// after it runs no category button remains on screen.
				iv.setVisibility(View.VISIBLE);
				back.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.furnitureandaccessories);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Today Metal Perforated Sheets are widely used to make different kind of interior as well as exterior furniture such as chairs, benches, exterior panels, partition panels, shutters, facades, dustbins, kitchen baskets, cutlery products etc and many more.");

				fabricationandengg.setVisibility(View.GONE);
				constructionandarchitectural.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				acousticsandsoundcontrol.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
			}
		});

		fabricationandengg = (Button) findViewById(R.id.fabricationandengg);
		fabricationandengg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				back.setVisibility(View.VISIBLE);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.fabricationandengg);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Perforated Metal products have been extensively used in Fabrication & Engg jobs, may it be Industrial, Commercial, Civil, Architectural or so, as and how it demands.");

				constructionandarchitectural.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				acousticsandsoundcontrol.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
			}
		});

		filtersandscreens = (Button) findViewById(R.id.filtersandscreens);
		filtersandscreens.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				back.setVisibility(View.VISIBLE);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.filtersandscreens);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Almost all kind of Filters & Strainers, various kinds of screens, Clean Room systems, all use Perforated Sheets as their main raw material.");

				fabricationandengg.setVisibility(View.GONE);
				constructionandarchitectural.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				acousticsandsoundcontrol.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
			}
		});

		// Same pattern as every other category, with only the drawable and text differing. Adding
		// a category means adding a layout button, a field, a listener like this one, and a GONE
		// call for the new button in every other listener.
		foodprocessingandpharma = (Button) findViewById(R.id.foodprocessingandpharma);
		foodprocessingandpharma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back.setVisibility(View.VISIBLE);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.foodprocessingandpharma);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Many different type of machinery spares and accessories for food processing and pharma machines are made from Perforated Sheets.");

				furnitureandaccessories.setVisibility(View.GONE);
				fabricationandengg.setVisibility(View.GONE);
				constructionandarchitectural.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				acousticsandsoundcontrol.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
			}
		});

		washingmachines = (Button) findViewById(R.id.washingmachines);
		washingmachines.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back.setVisibility(View.VISIBLE);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.washingmachines);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Washing Machines...");

				acousticsandsoundcontrol.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				fabricationandengg.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
				constructionandarchitectural.setVisibility(View.GONE);
			}
		});

		constructionandarchitectural = (Button) findViewById(R.id.constructionandarchitectural);
		constructionandarchitectural.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back.setVisibility(View.VISIBLE);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.constructionandarchitectural);
				textView.setVisibility(View.VISIBLE);
				textView.setText("Perforated Sheets are widely used for construction as well as architectural purposes. Insulation, Building Facades, Protective exterior panels, Ducting, etc. are some of the major applications.");

				acousticsandsoundcontrol.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				fabricationandengg.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
			}
		});

		acousticsandsoundcontrol = (Button) findViewById(R.id.acousticsandsoundcontrol);
		acousticsandsoundcontrol.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back.setVisibility(View.VISIBLE);
				iv.setVisibility(View.VISIBLE);
				iv.setImageResource(R.drawable.acousticsandsoundcontrol);
				textView.setVisibility(View.VISIBLE);
				textView.setText("With its capacity to break down sound decibels to a good extent Perforated Sheets are used for manufacturing industrial as well as commercial acoustic systems such as Diesel Gensets, Loudspeakers, Heavy Duty Engines etc.");

				furnitureandaccessories.setVisibility(View.GONE);
				fabricationandengg.setVisibility(View.GONE);
				constructionandarchitectural.setVisibility(View.GONE);
				filtersandscreens.setVisibility(View.GONE);
				foodprocessingandpharma.setVisibility(View.GONE);
				washingmachines.setVisibility(View.GONE);
				furnitureandaccessories.setVisibility(View.GONE);
				automotive.setVisibility(View.GONE);
			}
		});

		// Restart this screen to show all application buttons again
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is restored here. A fresh Applications instance starts with its initial
				// button list, and the current instance finishes, so copies do not pile up on the
				// back stack.
				Intent in = new Intent(Applications.this, Applications.class);
				startActivity(in);
				finish();
			}
		});

	}

	/**
	 * Replaces the default back action without calling super, so this screen is not finished here
	 * and MainActivity is started on top of it. Back pressed from a detail view therefore leaves
	 * for MainActivity rather than returning to the category list.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(Applications.this, MainActivity.class));

	}

	/**
	 * Closes this screen first, then hands the event to the framework's up handling and passes its
	 * return value back.
	 */
	@Override
	public boolean onNavigateUp() {
		finish();
		return super.onNavigateUp();
	}
}
