/*
 * Runs the editing screen: the user's picked photo sits over a cake or frame background, and typed
 * text is drawn on top as a draggable preview. onCreate wires the views and listeners, then starts
 * two AsyncTasks. Each loads a background image from assets and styles the preview from a FontItem
 * template taken from FontConfig.fontItems at the current index. Picks made in other screens
 * return through onActivityResult, which either updates index and reloads a background or sends
 * gallery and camera images to the crop screen. State is shared through static fields on AppState
 * and on this class, and saving hands a snapshot of the editor frame to SaveActivity through
 * AppState.resultBitmap.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.TextDragListener;
import unnamed.FontConfig;
import unnamed.AppState;
import unnamed.FontItem;
import unnamed.ColorGridAdapter;
import unnamed.FontAdapter;

@SuppressWarnings("deprecation")
public class PhotoEditActivity extends Activity {
	/**
	 * Scaled text size from the last template applied by onTextChanged or the cake loader; it is
	 * public and static, so it is reachable without a reference to this activity.
	 */
	public static int textSize;
	/**
	 * Set to the running activity in onCreate, so it refers only to the most recently created
	 * instance.
	 */
	public static PhotoEditActivity instance;
	/**
	 * The text drawn over the photo. It is restyled by the text watcher, the font and color lists
	 * and both background loaders, and each of them overwrites what the others set.
	 */
	public static TextView previewText;
	TextView tvTop;
	private ImageView image, frame;
	ImageView saveimageView2, backpressedd, gallery, font, clor, cacke,
			font_ok, color_ok;
	EditText edtTxt;
	ImageView photoImage1;
	HorizontalListView font_list, color_list;
	ArrayList<String> fontNames = new ArrayList<String>();
	FrameLayout fl;
	LinearLayout ll;
	private LinearLayout ll1;
	View include1, includ2;
	RelativeLayout rle, color_rlt;
	ActionBar.LayoutParams previewLayoutParams;
	String directoryName;
	String fontName = AppState.selectedFontName;
	RelativeLayout clicktext, ivPhotoImage1;
	/**
	 * index selects the template in FontConfig.fontItems and is replaced by the position1 extra
	 * when a grid pick returns; the screen sizes are filled in onCreate and feed every 720x1280
	 * scaling below.
	 */
	int index = 0, screenHeight = 0, screenWidth = 0;
	DisplayMetrics metrics;
	/**
	 * Template taken from FontConfig.fontItems at index. Both background loaders set it, and
	 * onTextChanged reads it on every keystroke.
	 */
	FontItem currentTemplate;
	private InterstitialAd interstitialAd;
	ColorGridAdapter colorAdapter;
	FontAdapter fontadapter;
	/**
	 * ARGB ints shown by the color list; a clicked position indexes straight into this array,
	 * which has 36 entries (positions 0 to 35).
	 */
	int[] colorPalette = new int[] { -14521120, -1092784, -1294214,
			-5552196, -12627531, -14575885, -10011977, -14273992, -8825528,
			-16611119, -16742021, -16757440, -13154481, -10453621, -16728876,
			-12434878, -10354454, -11922292, -6381922, -8825528, -2937041,
			-12756226, -12232092, -14983648, -37120, -10011977, -8708190,
			-16725933, -16540699, -720809, -769226, -16742021, -2818048,
			-16752540, -14606047, -16728155 };
	/**
	 * textColorMode picks the preview color on each text change: 0 uses the template color and 1
	 * uses a fixed color. It is set to 0 before opening the cake grid and to 1 before opening the
	 * frame grid.
	 */
	public static int selectedTab = 0, adcount = 2, textColorMode;

	/**
	 * Counts asset picks returned from the grid and crop screens; reaching 2 calls
	 * onAdCounterReached and resets to 0, so the hook runs on every second pick.
	 */
	int adCounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Full screen is requested before setContentView, so the layout is inflated without the
		// status bar.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_photo_edit);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		metrics = new DisplayMetrics();
		// Real screen size in pixels, for example 1080x1920, read before any template scaling uses
		// it.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The interstitial starts loading now so it can be ready by the time back is pressed.
		loadInterstitialAd();

		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		
		instance = this;
		tvTop = (TextView) findViewById(R.id.tvTopp);
		image = (ImageView) findViewById(R.id.image);
		clicktext = (RelativeLayout) findViewById(R.id.clicktext);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/AvenirLTStd-Medium.ttf");
		tvTop.setTypeface(typeface);
		ll1 = (LinearLayout) findViewById(R.id.ll1);
		fl = (FrameLayout) findViewById(R.id.flEditor);
		rle = (RelativeLayout) findViewById(R.id.rle);
		edtTxt = (EditText) findViewById(R.id.edtTxt);
		// Stores the layout's initial text in AppState before any typing happens.
		AppState.selectedText = edtTxt.getText().toString();
		font_list = (HorizontalListView) findViewById(R.id.font_list1);
		  color_list = (HorizontalListView)findViewById(R.id.color_list);
		directoryName = getResources().getString(R.string.directory);
		previewText = (TextView) findViewById(R.id.txt_ed2);
		previewText.setOnTouchListener(new TextDragListener());
		include1 = findViewById(R.id.include1);
		ll = (LinearLayout) findViewById(R.id.ll);

		includ2 = findViewById(R.id.includ2);
		ivPhotoImage1 = (RelativeLayout) findViewById(R.id.ivPhotoImage);
		photoImage1 = (ImageView) findViewById(R.id.imageView2);
		gallery = (ImageView) findViewById(R.id.gallary);
		color_rlt = (RelativeLayout) findViewById(R.id.color_rlt);

		// Both option panels start hidden; the font and color buttons each show one panel and hide
		// the bottom bar ll.
		include1.setVisibility(View.GONE);
		includ2.setVisibility(View.GONE);

		// Shows the photo chosen before this screen, passed in through AppState.pickedBitmap.
		photoImage1.setImageBitmap(AppState.pickedBitmap); 

		// The camera output file goes in the external storage root when it is mounted, otherwise
		// in the app's private files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			File dir_image = new File(Environment.getExternalStorageDirectory()
					+ "");
			AppState.tempFile = new File(dir_image, AppState.tempImageName);
		} else {
			AppState.tempFile = new File(getFilesDir(), AppState.tempImageName);
		}

		edtTxt.addTextChangedListener(new TextWatcher() {

			@SuppressLint("NewApi")
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke shows the image button and registers a new listener on it that
				// hides the soft keyboard.
				image.setVisibility(View.VISIBLE);
				image.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(clicktext.getWindowToken(), 0);
					}
				});

				// If the template font asset or color string fails, the catch falls back to a
				// fixed font and fixed color, so the typed text still appears.
				try {
					Typeface typeface = Typeface.createFromAsset(
							getAssets(), currentTemplate.fontFile);
					previewText.setText(edtTxt.getText().toString());
					previewText.bringToFront();
					 
					previewText.setTypeface(typeface, 0);
					if (textColorMode == 0) {
						previewText.setTextColor(Color
								.parseColor(currentTemplate.color));
					} else if (textColorMode == 1) {
						previewText.setTextColor(Color.parseColor("#f50021"));
					}

				} catch (Exception e) {
					 
					Typeface typeface = Typeface.createFromAsset(getAssets(),
							"fonts/6_Hang_'Em_1.ttf");
					previewText.setText(edtTxt.getText().toString());
					previewText.bringToFront();
					 
					previewText.setTypeface(typeface, 0);
					previewText.setTextColor(Color.parseColor("#f50021"));
				}
				// template values are given for a 720x1280 reference screen
				textSize = ((screenWidth * currentTemplate.size) / 720);
				previewText.setTextSize(textSize);
				 
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Places the text at the template position: posX 100 on width 1080 gives a left
				// margin of 150, and posY 200 on height 1920 gives a top margin of 300.
				layoutParams.leftMargin = ((screenWidth * currentTemplate.posX) / 720);
				layoutParams.topMargin = ((screenHeight * currentTemplate.posY) / 1280);
				previewText.setLayoutParams(layoutParams);

				RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				shadowParams.leftMargin = ((screenWidth * currentTemplate.shadow) / 720);
				shadowParams.topMargin = ((screenHeight * currentTemplate.alignment) / 1280);
				previewLayoutParams = new ActionBar.LayoutParams(screenWidth,
						screenHeight);
				previewLayoutParams.leftMargin = 0;
				previewLayoutParams.topMargin = 0;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	 
		// Opens a popup with gallery and camera entries; the request code of each launched intent
		// (222 or 333) routes its result in onActivityResult.
		gallery.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				ContextThemeWrapper ctw = new ContextThemeWrapper(
						PhotoEditActivity.this, R.style.AppTheme);

				PopupMenu popupMenu = new PopupMenu(ctw, gallery);
				popupMenu.getMenuInflater().inflate(R.menu.pop_up,
						popupMenu.getMenu());
				popupMenu
						.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
							@Override
							public boolean onMenuItemClick(MenuItem item) {
								switch (item.getItemId()) {
								case R.id.gallary:
									Intent in1 = new Intent(Intent.ACTION_PICK,
											android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									startActivityForResult(in1, 222);
									break;
								case R.id.camera:
									Intent intent = new Intent(
											MediaStore.ACTION_IMAGE_CAPTURE);

									// EXTRA_OUTPUT makes the camera write its image into
									// AppState.tempFile, and case 333 does not read the returned
									// intent at all.
									intent.putExtra(
											android.provider.MediaStore.EXTRA_OUTPUT,
											Uri.fromFile(AppState.tempFile));
									startActivityForResult(intent, 333);
									break;

								default:
									break;
								}

								return true;
							}
						});

				popupMenu.show();
			}
		});
		backpressedd = (ImageView) findViewById(R.id.backpressedd);
		backpressedd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Goes through the overridden onBackPressed, so the ad and the return to
				// MainActivity happen for this button as well.
				onBackPressed();
			}
		});
		font_ok = (ImageView) findViewById(R.id.font_ok);
		saveimageView2 = (ImageView) findViewById(R.id.saveimageView2);
		saveimageView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// snapshot of the editor frame, handed over to the save screen
				fl.setDrawingCacheEnabled(true);
				fl.buildDrawingCache();
				// createBitmap runs before destroyDrawingCache, so the snapshot is taken while the
				// drawing cache still exists.
				Bitmap snapshot = Bitmap.createBitmap(fl.getDrawingCache());
				fl.destroyDrawingCache();

				AppState.resultBitmap = snapshot;
				Intent saveIntent = new Intent(
						getApplicationContext(), SaveActivity.class);
				startActivity(saveIntent);
				// Both selection markers are set to 100 when the user saves or switches panels;
				// 100 is past the last color index 35, so no palette position equals it.
				AppState.selectedColorPosition = 100;
				AppState.selectedFontPosition = 100;
			}

		});

		color_ok = (ImageView) findViewById(R.id.color_ok);
		color_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Closes the color panel and brings back the bottom bar; the font OK button below
				// does the same for the font panel.
				includ2.setVisibility(View.GONE);
				ll.setVisibility(View.VISIBLE);
				AppState.selectedColorPosition = 100;
				AppState.selectedFontPosition = 100;
			}
		});
		
		font_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				include1.setVisibility(View.GONE);
				ll.setVisibility(View.VISIBLE);
				AppState.selectedColorPosition = 100;
				AppState.selectedFontPosition = 100;
			}
		});
		font = (ImageView) findViewById(R.id.font);
		font.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While open, the font panel and the color panel each take the place of the bottom
				// bar ll.
				include1.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);
				AppState.selectedColorPosition = 100;
				AppState.selectedFontPosition = 100;
			}
		});
		clor = (ImageView) findViewById(R.id.clor);
		clor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				includ2.setVisibility(View.VISIBLE);
				ll.setVisibility(View.GONE);

				AppState.selectedColorPosition = 100;
				AppState.selectedFontPosition = 100;
			}
		});
		cacke = (ImageView) findViewById(R.id.cacke);
		cacke.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stores the preview text in AppState before leaving; mode 0 makes later typing
				// use the template color.
				AppState.selectedText = previewText.getText().toString();
				textColorMode = 0;
				Intent i = new Intent(getApplicationContext(),
						GridViewActivity.class);
				// Request code 7 routes the result to the cake branch of onActivityResult, which
				// reloads the cake background.
				startActivityForResult(i, 7);
				overridePendingTransition(R.anim.open_menu,
						android.R.anim.fade_out);
				onResume();
			}
		});
		frame = (ImageView) findViewById(R.id.frame);
		frame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mode 1 makes later typing use the fixed color, and request code 8 routes the
				// pick to the frame loader.
				textColorMode = 1;
				Intent i = new Intent(getApplicationContext(),
						GridViewActivity.class);
				startActivityForResult(i, 8);
				overridePendingTransition(R.anim.open_menu,
						android.R.anim.fade_out);
				onResume();
			}
		});
		fontadapter = new FontAdapter(fontNames, this, directoryName);
		font_list.setAdapter(fontadapter);
		font_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

				// The position marks the chosen font, and notifyDataSetChanged redraws the list
				// with it. The typeface set here lasts only until the next keystroke, when
				// onTextChanged reapplies the template font.
				AppState.selectedFontPosition = position;
				fontadapter.notifyDataSetChanged();
						AppState.selectedFontName  = font_list.getItemAtPosition(position).toString();
						// The name comes from fontNames with the extension removed, so ".ttf" is
						// added back here to rebuild the asset path.
						Typeface tf = Typeface.createFromAsset(PhotoEditActivity.this.getAssets(),"fonts/"+AppState.selectedFontName+".ttf");
						previewText.setTypeface(tf);
					}
				});
		 colorAdapter = new ColorGridAdapter(getApplicationContext(),
				 colorPalette);
		 color_list.setAdapter(colorAdapter);
		 color_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						 int position, long arg3) { 
					 // The clicked color is applied directly and lasts until the next text change,
					 // which recolors the preview according to textColorMode.
					 AppState.selectedColorPosition = position;
					 colorAdapter.notifyDataSetChanged();
							previewText.setTextColor(colorPalette[position]);
				}
			
			});
		// Both loaders start here. Each shows its own blocking progress dialog and sets the
		// ivPhotoImage1 background when it finishes, so the one that finishes last decides what is
		// shown.
		loadFrameBackground();
	     loadCakeBackground();
		 loadFontNames();	
	}

	/**
	 * Builds a new interstitial each time; onBackPressed calls this again after an ad closes so
	 * another one can load.
	 */
	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(PhotoEditActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.full));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	 /**
	  * This fills fontNames after the font adapter has already been built over the same list at
	  * startup.
	  */
	 private void loadFontNames() {
	        String[] fontFiles = null;
	        AssetManager assetManager = getResources().getAssets();
	        try {
	            // list returns the bare file names inside the fonts asset folder.
	            fontFiles = assetManager.list("fonts");
	        } catch (Exception e) {
	        }

	        // font names without the .ttf extension
	        for (String fileName:fontFiles){
	        // Splitting on the literal .ttf keeps the part before it, so Sample.ttf becomes
	        // Sample; a name without .ttf is kept whole.
	        String first = fileName.split("\\.ttf")[0];
	        fontNames.add(first);
	        }
	        }

	/**
	 * Loads the cake image named by AppState.defaultImageName, scales it to the screen and styles
	 * the preview from the template at index.
	 */
	@SuppressLint("NewApi")
	private void loadCakeBackground() {
		  new AsyncTask<Void, Integer, Void>() {
			  Bitmap bitmap = null;
		
	            ProgressDialog progressDialog;

				@Override
	            protected void onPreExecute() {
	                progressDialog = new ProgressDialog(PhotoEditActivity.this);
	                progressDialog.setMessage("Loading...");
	                progressDialog.setCanceledOnTouchOutside(false);
	                progressDialog.setCancelable(false);
	                // The dialog cannot be cancelled, so it blocks input until applyBitmap
	                // dismisses it.
	                progressDialog.show();

	            }

	            @Override
	            protected Void doInBackground(Void... params) {
	                try { 
						 InputStream ims = getAssets().open("Cakeimg/"+AppState.defaultImageName);
					        bitmap = BitmapFactory.decodeStream(ims);  
					        ims.close();
					        // Scales against the reference screen: a 720x1280 asset on a 1080x1920
					        // screen becomes 1080x1920, and a 360-wide asset becomes 540 wide.
					        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth * bitmap.getWidth() / 720,
									screenHeight * bitmap.getHeight() / 1280, false);
					        // A FontConfig is constructed here, before applyBitmap reads
					        // FontConfig.fontItems. Any exception in this block is caught and
					        // leaves bitmap as it was at that point.
					        new FontConfig(getApplicationContext());
	                } catch (Exception e) {
	                }
	                return null;
	            }

	            @SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	            @Override
	            protected void onPostExecute(Void result) {
	                applyBitmap(result);
	            }

	            @SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	            private void applyBitmap(Void result) {
					
	                // The template is picked on the main thread after the background work, using
	                // whatever index holds at that moment.
	                currentTemplate = FontConfig.fontItems.get(index);
	                BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
	                ivPhotoImage1.setBackground(d);
	                try {
	                    Typeface typeface = Typeface.createFromAsset(getAssets(),
	                            currentTemplate.fontFile);
	                    previewText.setTypeface(typeface);
	                    previewText.setText(edtTxt.getText().toString());
	                    previewText.setTextColor(Color
								.parseColor(currentTemplate.color));

					// Uses the same scaling as onTextChanged, so later typing keeps the size and
					// position applied here.
					textSize = ((screenWidth * currentTemplate.size) / 720);
					previewText.setTextSize(textSize);
					
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT); 
					layoutParams.leftMargin = ((screenWidth * currentTemplate.posX) / 720);
					layoutParams.topMargin = ((screenHeight * currentTemplate.posY) / 1280);
					previewText.setLayoutParams(layoutParams); 

					RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					shadowParams.leftMargin = ((screenWidth * currentTemplate.shadow) / 720);
					shadowParams.topMargin = ((screenHeight * currentTemplate.alignment) / 1280);
					previewLayoutParams = new ActionBar.LayoutParams(screenWidth,
							screenHeight);
					previewLayoutParams.leftMargin = 0;
					previewLayoutParams.topMargin = 0;
					 
	                } catch (Exception e) {
	                     
						// Only the typeface falls back here; the text and color set before the
						// failure stay as they are.
						Typeface typeface = Typeface.createFromAsset(getAssets(),
								"fonts/20_CarnivalMF_OpenShadow_1.ttf");
						previewText.setTypeface(typeface);
	                }
	                // Dismissed after either branch, so the dialog closes even when styling fails.
	                progressDialog.dismiss();
	            }
	        }.execute();
	    }

	/**
	 * Loads the frame image without scaling and styles the preview with a fixed font, a fixed
	 * color and size 16. It takes only the position from the template.
	 */
	private void loadFrameBackground() {
		new AsyncTask<Void, Integer, Void>() {
			Bitmap bitmap = null;
			ProgressDialog progressDialog;

			@Override
			protected void onPreExecute() {
				progressDialog = new ProgressDialog(PhotoEditActivity.this);
				progressDialog.setMessage("Loading...");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					InputStream ims = getAssets().open("Frame/" + AppState.defaultImageName);
					bitmap = BitmapFactory.decodeStream(ims);
					ims.close();
					new FontConfig(getApplicationContext());
					// Unlike the cake loader, this loader reads the template on the background
					// thread.
					currentTemplate = FontConfig.fontItems.get(index);
				} catch (Exception e) {
				}

				return null;
			}

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			protected void onPostExecute(Void result) {
				applyBitmap(result);
			}

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			private void applyBitmap(Void result) {
				BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
				ivPhotoImage1.setBackground(d);
				 
				try {
					Typeface typeface = Typeface.createFromAsset(getAssets(),
							"fonts/11_Impressed Metal.ttf");
					previewText.setTypeface(typeface);
					previewText.setText(edtTxt.getText().toString());
					ivPhotoImage1.bringChildToFront(previewText);
					previewText.setTextColor(Color.parseColor("#f50021"));
					// The fixed size 16 is used instead of the template size, and textSize is left
					// unchanged; the next keystroke resizes the text from the template.
					previewText.setTextSize(16);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.leftMargin = ((screenWidth * currentTemplate.posX) / 720);
					layoutParams.topMargin = ((screenHeight * currentTemplate.posY) / 1280);
					previewText.setLayoutParams(layoutParams);

					RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					shadowParams.leftMargin = ((screenWidth * currentTemplate.shadow) / 720);
					shadowParams.topMargin = ((screenHeight * currentTemplate.alignment) / 1280);
					previewLayoutParams = new ActionBar.LayoutParams(screenWidth,
							screenHeight);
					previewLayoutParams.leftMargin = 0;
					previewLayoutParams.topMargin = 0;
				} catch (Exception e) {
					 
					Typeface typeface = Typeface.createFromAsset(getAssets(),
							"fonts/9_Ice_Caps_1.ttf");
					previewText.setTypeface(typeface);
				}
				progressDialog.dismiss();
			}
		}.execute();

		
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case 8:
				if (data != null) {
					boolean fromAsset = data.getBooleanExtra("fromAsset",
							false);

					if (fromAsset) {
						// An asset pick counts toward the ad hook; position1 picks the template,
						// and the frame loader reloads with it.
						adCounter++;
						if (adCounter == 2) {
							onAdCounterReached();
							adCounter = 0;
						}
						index = data.getIntExtra("position1", 0);
						loadFrameBackground();

					} else {
						String dirPath = data.getStringExtra("dirPath")
								.replace("/file:", "");
						 
					}
				}
				break;
			case 7: {
				if (data != null) {
					boolean fromAsset = data.getBooleanExtra("fromAsset",
							false);

					if (fromAsset) {
						adCounter++;
						if (adCounter == 2) {
							onAdCounterReached();
							adCounter = 0;
						}
						index = data.getIntExtra("position1", 0);
						loadCakeBackground();
					} else {
						String dirPath = data.getStringExtra("dirPath")
								.replace("/file:", "");
						 
					}
				}
				break;
			}
			case 98: {
				// Clears the background unless the muri extra is the literal string null.
				String uri = data.getStringExtra("muri");
			 
			if (!uri.equals("null")) {
				ivPhotoImage1.setBackground(null);
				
				}
				break;
			}
			case 222:

				Uri uri = data.getData();
				
				// Resolves the content URI to a file path through the MediaStore DATA column,
				// reading the first row of the query.
				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(uri, filePath, null,
						null, null);
				cursor.moveToFirst();
				String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
				cursor.close();
				AppState.currentPath = imagePath;
				AppState.outputUri = uri;
				// Static fields on MainActivity record where the image came from: gallery with
				// code 0 here, and code 1 for the camera in case 333.
				MainActivity.sourceName = "gallery";
				MainActivity.sourceCode = 0;
				Intent inte = new Intent(this, MyCropActivity.class);
				inte.putExtra("isFromMain", true);
				startActivity(inte);

				break;
			// The camera has already written to AppState.tempFile. The crop screen is started for
			// result 1252 so the preview can be refreshed when it returns. The gallery path below
			// starts it without a result.
			case 333:
				MainActivity.sourceCode  = 1;
				AppState.hasChanged = true;
				Intent intent1 = new Intent(this, MyCropActivity.class);
				intent1.putExtra("isFromMain", true);
				intent1.putExtra("camera", "cameraimage");
				startActivityForResult(intent1, 1252);
				break;
			
			case 1252:
				// The preview is refreshed from AppState.pickedBitmap before data is checked. This
				// happens even when the crop screen returns no intent.
				photoImage1.setImageBitmap(AppState.pickedBitmap);
				if (data != null) {
					boolean fromAsset = data.getBooleanExtra("fromAsset",
							false);
					if (fromAsset) {
						adCounter++;
						if (adCounter == 2) {
							onAdCounterReached();
							adCounter = 0;
						}
						index = data.getIntExtra("position1", 0);
						loadCakeBackground();
					} else {
						String dirPath = data.getStringExtra("dirPath")
								.replace("/file:", "");
											}
				}
				break;
			}
		}
	}

	public void onAdCounterReached() {
	}
 

	@Override
	public void onBackPressed() {
		// Resets AppState.defaultImageName to a.png before leaving this screen.
		AppState.defaultImageName = "a.png";
		
		// When an ad is ready, MainActivity opens only after the ad closes; otherwise it opens at
		// once. super.onBackPressed is never called, so back does not finish this activity here.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			// The listener is attached after show; on close, a fresh ad starts loading before
			// MainActivity opens.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					loadInterstitialAd();

					Intent i1 = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(i1);

				}
			});
		} else {
			Intent i1 = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(i1);
		}
	}
 
}
