/*
 * Hosts a step-by-step application wizard in one container, picking the fragment for the current
 * step and subcategory through ApplicationFlow. On first creation the step and subcategory come
 * from the launching intent, after recreation from the saved state, which onSaveInstanceState
 * writes back. Each fragment is shown under a tag made of a four-character prefix plus the step
 * number, and navigateBack looks up the current fragment by such a tag. openStep switches to
 * another step and keeps wizardStep matched to the shown fragment.
 */
package com.evnorix.rbcz.applications;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.R;

import keys.ApplicationExtraKey;
import databinding.ApplicationDetailBinding;

public class ApplicationDetailActivity extends BaseActivity {

    private ApplicationDetailBinding binding;

    private String subcategory;

    private int wizardStep;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ApplicationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Bundle extras = getIntent().getExtras();
        // First creation reads the intent; a Bundle with no step key yields 0 from getInt, while
        // no extras at all gives step 1.
        if (savedInstanceState == null) {
            if (extras == null) {
                // Default step for cold start
                wizardStep = 1;
            } else {
                wizardStep = extras.getInt(ApplicationExtraKey.WIZARD_STEP_NUMBER.name());
                subcategory = extras.getString(ApplicationExtraKey.APPLICATION_SUBCATEGORY.name());
            }
        } else {
            // After recreation the saved values win over the intent, with step 1 as the fallback.
            wizardStep = savedInstanceState.getInt(ApplicationExtraKey.WIZARD_STEP_NUMBER.name(), 1);
            subcategory = savedInstanceState.getString(ApplicationExtraKey.APPLICATION_SUBCATEGORY.name());
        }
        // A non-null Bundle is needed below, both to add the total step count and to hand
        // arguments to showFragment.
        if (extras == null) {
            extras = new Bundle();
        }

        // Locked state overrides everything
        if (extras.getBoolean(ApplicationExtraKey.APPLICATION_LOCKED.name())) {
            wizardStep = ApplicationFlow.lockedStep(subcategory);
            extras.putInt(ApplicationExtraKey.WIZARD_STEP_NUMBER.name(), wizardStep);
        }
        Class<? extends Fragment> fragmentToShow = ApplicationFlow.fragmentFor(wizardStep, subcategory);
        extras.putInt(ApplicationExtraKey.APPLICATION_TOTAL_STEPS.name(), ApplicationFlow.totalSteps(subcategory));
        // The tag is this prefix followed by the step, so step 3 gives the prefix then "3".
        char[] tagChars = new char[4];
        tagChars[2] = (char) (0xffffce6a ^ 0xffffce0f);
        tagChars[0] = (char) (tagChars[2] ^ 0x16);
        tagChars[3] = (char) (tagChars[2] ^ 0x15);
        tagChars[1] = (char) (tagChars[0] ^ 7);
        showFragment(fragmentToShow, extras, new String(tagChars).intern() + wizardStep, R.id.container);
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ApplicationExtraKey.WIZARD_STEP_NUMBER.name(), wizardStep);
        outState.putString(ApplicationExtraKey.APPLICATION_SUBCATEGORY.name(), subcategory);
    }


    public void openStep(Class<? extends Fragment> fragmentToShow, Bundle extras, int step) {
        // Set before showing so later back handling and saved state refer to the new step.
        this.wizardStep = step;
        char[] tagChars = new char[4];
        tagChars[3] = (char) (0xffffa408 ^ 0xffffa478);
        tagChars[0] = (char) (tagChars[3] ^ 3);
        tagChars[2] = (char) (tagChars[0] ^ 0x16);
        tagChars[1] = (char) (tagChars[0] ^ 7);
        showFragment(fragmentToShow, extras, new String(tagChars).intern() + step, R.id.container);
    }


    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the activity here; only the current fragment
        // decides.
        navigateBack();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void navigateBack() {
        char[] tagChars = new char[4];
        tagChars[2] = (char) (0x15d4 ^ 0x15b1);
        tagChars[1] = (char) (tagChars[2] ^ 0x11);
        tagChars[3] = (char) (tagChars[1] ^ 4);
        tagChars[0] = (char) (tagChars[1] ^ 7);
        // If no fragment has this tag or it is not a BackPressHandler, back press does nothing.
        Fragment fragmentToShow = getSupportFragmentManager().findFragmentByTag(new String(tagChars).intern() + wizardStep);
        if (!(fragmentToShow instanceof BackPressHandler)) {
            return;
        }
        ((BackPressHandler) fragmentToShow).handleBack();
    }
}
