/*
 * Shows a switch bound to one boolean in the wallet's SharedPreferences. The key comes from a
 * string resource, and the value defaults to on. Every toggle is saved at once with apply. Back
 * pops the navigation stack through the same click helper that the games use.
 */
package com.elvarex.ritluck.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.elvarex.ritluck.R;

import org.koin.java.KoinJavaComponent;

import app.ads.ClickHandler;
import app.ads.ViewUtilsKt;
import app.viewutil.ViewUtilsBase;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * Settings: the vibration switch (R.string.vibration_key, on unless turned off) that every click
 * reads, and back.
 */
public final class SettingsFragment extends Fragment {
    /**
     * The same ClickHandler single that the games use, so the switch writes into the shared
     * preferences file.
     */
    private final Lazy<ClickHandler> clickHandler = KoinJavaComponent.inject(ClickHandler.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ClickHandler handler = clickHandler.getValue();
        SharedPreferences preferences = handler.preferences;
        String key = getString(R.string.vibration_key);
        CompoundButton vibration = view.findViewById(R.id.vibration_switch);
        // With the default of true, a fresh install shows the switch turned on.
        vibration.setChecked(preferences.getBoolean(key, true));
        // The listener is attached after setChecked, so restoring the stored value does not write
        // it back.
        vibration.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(key, checked).apply());
        ViewUtilsKt.setVibrationOnClick(view.findViewById(R.id.back), handler, () -> {
            // navigateUp returns to the previous destination on the back stack.
            ViewUtilsBase.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });
    }
}
