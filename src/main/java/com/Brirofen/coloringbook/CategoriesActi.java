/*
 * Shows six category cards, and a tap opens CategoryItems with that card's number. onCreate also
 * asks for notification permission on newer devices and requests a consent-information update.
 * checkConsentAndShowForm builds a consent form from the form data cached in AppComponent and
 * loads it. When the stored status equals 2, it shows the form in a full-screen translucent
 * dialog, running the main-thread and once-only checks itself. The load callback reads the
 * consentInfo field, which onCreate sets, so onCreate must run before any form check.
 */
package com.Brirofen.coloringbook;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jiali.suishoudrawer.R;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.AppComponent;
import consent.ConsentCache;
import consent.ConsentFormImpl;
import consent.ConsentHelper;
import consent.DelegatingProvider;
import consent.FormLifecycleCallbacks;
import consent.NetworkStateSource;

import app.binding.MultiViewBinding;

import base.BaseActivity;
import common.ConsentInfoFailureListener;
import common.ConsentInfoSuccessListener;

public class CategoriesActi extends BaseActivity implements View.OnClickListener {

    public ImageView cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6;
    public TextView cardName1, cardName2, cardName3, cardName4, cardName5, cardName6;

    public static  final int defaultValue = 0;
    /**
     * Card number from 1 to 6, sent as the "code" extra. It starts at 0, and a tap on an unmatched
     * id leaves the last value in place.
     */
    public int selectedCategory;
    /**
     * Set in onCreate and read by the form-load success listener, so it must be assigned before
     * any form load can succeed.
     */
    public ConsentInformation consentInfo;
    /**
     * Loads a form, and the success listener shows it. The dismiss listener and the fall-through
     * path both call this method again, so checking repeats while the status stays 2 and form data
     * stays cached.
     */
    public void checkConsentAndShowForm() {
        UserMessagingPlatform.OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener =
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // The stored status only counts once an update has been requested
                        if (consentInfo.getConsentStatus() == 2) {
                            // Once the user closes the dialog, a fresh form is loaded and the
                            // status is checked again.
                            ConsentForm.OnConsentFormDismissedListener dismissListener =
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError error) {

                                            checkConsentAndShowForm();
                                        }
                                    };

                            ConsentFormImpl form = (ConsentFormImpl) consentForm;
                            // Showing works on views and a dialog, so it runs only on the main
                            // thread and throws anywhere else.
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                throw new IllegalStateException("Method must be call on main thread.");
                            }
                            // The shown flag flips from false to true once per form object. A
                            // second attempt to show the same form takes this branch and shows
                            // nothing.
                            if (!form.shown.compareAndSet(false, true)) {
                                new FormError(3,
                                        !form.privacyOptions ? "ConsentForm#show can only be invoked once."
                                        : "Privacy options form is being loading. Please try again later.");
                            } else {
                                // The callbacks are built from the form and this activity,
                                // registered on the application and stored in
                                // form.lifecycleCallbacks before the dialog appears.
                                FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, CategoriesActi.this);
                                form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                form.lifecycleCallbacks.set(lifecycleCallbacks);
                                form.controller.activity = CategoriesActi.this;
                                Dialog dialog = new Dialog(CategoriesActi.this, android.R.style.Theme_Translucent_NoTitleBar);
                                dialog.setContentView(form.bridge);
                                // Because the dialog is not cancelable, the back key and taps
                                // outside it do not close it.
                                dialog.setCancelable(false);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // Full screen, transparent, hardware accelerated
                                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                                    // The dismiss listener is stored before show, so it is in
                                    // place for any dismissal.
                                    form.dismissListener.set(dismissListener);
                                    dialog.show();
                                    form.dialog = dialog;
                                    // After the dialog is up, the bridge gets the
                                    // UMP_messagePresented event with an empty payload, and the
                                    // return skips the re-check below.
                                    form.bridge.send("UMP_messagePresented", "");
                                    return;
                                }
                                new FormError(3, "Activity with null windows is passed in.");
                            }
                            // Reached when the form was already shown or the dialog had no window;
                            // a new check starts at once.
                            checkConsentAndShowForm();
                        }
                    }
                };

        // Load failures are ignored, so a failed load ends the cycle without a retry.
        UserMessagingPlatform.OnConsentFormLoadFailureListener onConsentFormLoadFailureListener =
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {

                    }
                };

        ConsentCache formLoader = AppComponent.get(this).getCache();
        // Loading follows the same main-thread rule as showing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        NetworkStateSource formData = formLoader.formData.get();
        // With no cached form data, nothing is loaded and neither listener runs.
        if (formData == null) {
            new FormError(3, "No available form can be built.");
        } else {
            // The helper takes the current form data. A binding of its component and that data
            // then provides the ConsentFormImpl, which is loaded with the two listeners above.
            ConsentHelper formBuilder = (ConsentHelper) formLoader.helpers.get();
            formBuilder.formData = formData;
            ((ConsentFormImpl) ((DelegatingProvider) new MultiViewBinding(formBuilder.component, formData).delegatingProvider).get()).load(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request; request code 1 labels it in the result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);

            }
        }

        PreferenceManager.getDefaultSharedPreferences(this);

        // Debug settings are built but not passed to the request parameters
        ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(this);
        debugSettings.setDebugGeography(ConsentDebugSettings.DEBUG_GEOGRAPHY_EEA);
        debugSettings.addTestDeviceHashedId("");
        debugSettings.build();

        ConsentRequestParameters.Builder consentParamsBuilder = new ConsentRequestParameters.Builder();
        // The request declares that the user is not under the age of consent.
        consentParamsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters consentParams = consentParamsBuilder.build();
        ConsentInformation consentInformation = AppComponent.get(this).getConsentFormManager();
        // Kept in the field so the form-load success listener can read the stored consent status.
        consentInfo = consentInformation;
        ConsentInfoSuccessListener successListener = new ConsentInfoSuccessListener(this);
        ConsentInfoFailureListener failureListener = new ConsentInfoFailureListener(this);
        // Marks the update as requested, then runs it on the executor, so a form check that runs
        // meanwhile already reads the stored status.
        consentInformation.requestConsentInfoUpdate(this, consentParams, successListener, failureListener);

        //Title setup
        getSupportActionBar().setTitle(getString(R.string.app_name));

        PreferenceManager.getDefaultSharedPreferences(this);

        //Finding card views

        cardImage1 = (ImageView) findViewById(R.id.c_1);
        cardImage2 = (ImageView) findViewById(R.id.c_2);
        cardImage3 = (ImageView) findViewById(R.id.c_3);
        cardImage4 = (ImageView) findViewById(R.id.c_4);
        cardImage5 = (ImageView) findViewById(R.id.c_5);
        cardImage6 = (ImageView) findViewById(R.id.c_6);

        cardName1 = (TextView) findViewById(R.id.text_card_name1);
        cardName2 = (TextView) findViewById(R.id.text_card_name2);
        cardName3 = (TextView) findViewById(R.id.text_card_name3);
        cardName4 = (TextView) findViewById(R.id.text_card_name4);
        cardName5 = (TextView) findViewById(R.id.text_card_name5);
        cardName6 = (TextView) findViewById(R.id.text_card_name6);

        //Setting Click Listeners for each card view

        cardImage1.setOnClickListener(this);
        cardImage2.setOnClickListener(this);
        cardImage3.setOnClickListener(this);
        cardImage4.setOnClickListener(this);
        cardImage5.setOnClickListener(this);
        cardImage6.setOnClickListener(this);

        //Changing fonts to custom font for each card view

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/snoopy.ttf");

        // One typeface, created from fonts/snoopy.ttf, is shared by all six labels;
        // createFromAsset throws if that asset is missing.
        cardName1.setTypeface(typeface);
        cardName2.setTypeface(typeface);
        cardName3.setTypeface(typeface);
        cardName4.setTypeface(typeface);
        cardName5.setTypeface(typeface);
        cardName6.setTypeface(typeface);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Only the six card images register this listener, so each id maps to its number; for
        // example, tapping c_4 sends code 4.
        if (id == R.id.c_1) {
            selectedCategory = 1;
        } else if (id == R.id.c_2) {
            selectedCategory = 2;
        } else if (id == R.id.c_3) {
            selectedCategory = 3;
        } else if (id == R.id.c_4) {
            selectedCategory = 4;
        } else if (id == R.id.c_5) {
            selectedCategory = 5;
        } else if (id == R.id.c_6) {
            selectedCategory = 6;
        }

        //Flag activity to start a new task
        //start Category Items Activity
        //Put the selected category code in the intent
        Intent intent = new Intent(this, CategoryItems.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // CategoryItems receives the card number under the key "code".
        intent.putExtra("code", selectedCategory);

        startActivity(intent);
    }
}
