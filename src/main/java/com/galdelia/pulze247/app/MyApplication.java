/*
 * Application class that acts as a process-wide singleton, giving shared access to a Volley
 * request queue built on first use, cached typefaces and text styled with a typeface. onCreate
 * must run first. It stores the instance that getInstance returns and that the font loaders read
 * assets through. It also turns Volley debug logging off and starts Localytics with logging on.
 * Requests are tagged when added so cancelPendingRequests can match them later, and the
 * setTypeface overloads and getSpannableMessage map the same font-name strings to the cached
 * typefaces.
 */
package com.galdelia.pulze247.app;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.galdelia.pulze247.widget.CustomTypefaceSpan;
import com.localytics.android.Localytics;

public class MyApplication extends MultiDexApplication {

	/**
	 * Default request tag, also used when a caller passes a null or empty tag.
	 */
	public static final String TAG = MyApplication.class
			.getSimpleName();

	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	/**
	 * Set in onCreate and null until then, so getInstance and the font loaders depend on the
	 * application having been created.
	 */
	private static MyApplication mInstance;

	/**
	 * Font-name keys compared with equals by setTypeface and getSpannableMessage, so callers must
	 * pass these exact strings, case included.
	 */
	String FONT_NARROW_BOLD = "SourceSansPro-Semibold.ttf";
	String FONT_NARROW = "SourceSansPro-Light.ttf";
	/**
	 * Only getSpannableMessage matches these two, mapping them to the platform default typeface in
	 * bold or normal style.
	 */
	String FONT_DEFAULT_BOLD = "FONT_DEFAULT_BOLD";
	String FONT_DEFAULT = "FONT_DEFAULT";
	/**
	 * Static caches, so each typeface is created at most once per process and then shared by every
	 * caller.
	 */
	private static Typeface fontNarrowBold;
	private static Typeface fontNarrow;
	private static Typeface fontdefaultbold;
	private static Typeface fontdefault;
	private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
	private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

	@Override
	public void onCreate() {
		super.onCreate();

		VolleyLog.DEBUG = false;
		mInstance = this;
		Localytics.autoIntegrate(this);
		Localytics.setLoggingEnabled(true);
		MultiDex.install(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installing here runs before onCreate, so classes in secondary dex files can be loaded by
		// the time onCreate calls into libraries.
		MultiDex.install(this);
	}

	/**
	 * Returns null if called before onCreate has stored the instance.
	 */
	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			// Built on the application context so the queue is not tied to any activity's
			// lifetime, and later calls reuse this same queue.
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return mRequestQueue;
	}

	
	/**
	 * The tag lets cancelPendingRequests(tag) cancel this request later; TextUtils.isEmpty treats
	 * null and "" alike.
	 */
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public void cancelPendingRequests(Object tag) {
		// If no request was ever added the queue does not exist yet, so there is nothing to
		// cancel; cancelAll(TAG) also cancels every request added through the one-argument
		// overload.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

	/**
	 * Only the two narrow font names change the view, any other string leaves its typeface as it
	 * is, and a null view is ignored; the typeface string must not be null, since equals is called
	 * on it.
	 */
	public void setTypeface(TextView textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));

			}
	}
	/**
	 * Same mapping as the other overloads, plus a case-insensitive match on the bare
	 * "SourceSansPro-Light" name, which also gives the narrow light font.
	 */
	public void setTypeface(CheckedTextView textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));
			}	else if(typeface.equalsIgnoreCase("SourceSansPro-Light"))
			{
				textView.setTypeface(getfontNarrow(context));
			}
	}
	public void setTypeface(TextInputLayout textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));
			}
	}
	public void setTypeface(AutoCompleteTextView textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));

			}

	}
	public void setTypeface(Button textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));

			}

	}
	public void setTypeface(CheckBox textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));

			}
	}
	public void setTypeface(RadioButton textView, String typeface, Context context) {

		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));
			}
	}
	public void setTypeface(EditText textView, String typeface, Context context) {
		if (textView != null)
			if (typeface.equals(FONT_NARROW_BOLD)) {
				textView.setTypeface(getfontNarrowBold(context));
			} else if (typeface.equals(FONT_NARROW)) {
				textView.setTypeface(getfontNarrow(context));
			}
	}
	


	public Typeface getfontNarrowBold(Context context) {

		if (fontNarrowBold == null) {
			// Reads from the stored application instance's assets rather than the passed context,
			// so onCreate must have run.
			fontNarrowBold = Typeface.createFromAsset(mInstance.getAssets(),
				"font/SourceSansPro-Semibold.ttf");

		}
		return fontNarrowBold;

	}

	public Typeface getfontNarrow(Context context) {

		if (fontNarrow == null) {
			fontNarrow = Typeface.createFromAsset(mInstance.getAssets(),
					"SourceSansPro-Light");

		}
		return fontNarrow;

	}

	public Typeface getfontDefaultBold(Context context) {

		if (fontdefaultbold == null) {
			fontdefaultbold = Typeface.defaultFromStyle(Typeface.BOLD);

		}
		return fontdefaultbold;

	}

	/**
	 * Returns the normal (non-bold) default typeface, which getSpannableMessage uses for
	 * FONT_DEFAULT.
	 */
	public Typeface getfontDefault(Context context) {

		if (fontdefault == null) {
			fontdefault = Typeface.defaultFromStyle(Typeface.NORMAL);

		}
		return fontdefault;

	}

	/**
	 * Wraps the whole message in one span of the named typeface; for example FONT_DEFAULT_BOLD
	 * with "Hi" covers 0 to 2 with bold default. Any unmatched name returns the plain text without
	 * a span, and message and typeface must be non-null.
	 */
	public SpannableStringBuilder getSpannableMessage(Context context,
			String typeface, String message) {

		SpannableStringBuilder SS = new SpannableStringBuilder(message);

		if (typeface.equals(FONT_NARROW_BOLD)) {

			// With SPAN_EXCLUSIVE_INCLUSIVE, text appended later at the end of the builder picks
			// up this span, while text inserted at the start does not.
			SS.setSpan(
					new CustomTypefaceSpan("", getfontNarrowBold(context)), 0,
					message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		} else if (typeface.equals(FONT_NARROW)) {

			SS.setSpan(new CustomTypefaceSpan("", getfontNarrow(context)), 0,
					message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		} else if (typeface.equals(FONT_DEFAULT_BOLD)) {

			SS.setSpan(new CustomTypefaceSpan("", getfontDefaultBold(context)), 0,
					message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		} else if (typeface.equals(FONT_DEFAULT)) {

			SS.setSpan(new CustomTypefaceSpan("", getfontDefault(context)), 0,
					message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		}
		return SS;
	}
	public  void getdata()
	{
		
	}

}
