package com.dorvivel.rockpaperscissors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvivel.rockpaperscissors.databinding.FragmentStartButtonBinding;

/**
 * Start panel: the Start button and the player SeekBar. Their handlers live in MainActivity
 * (onStartClick in the layout, the SeekBar listener set by MainActivity), which
 * UserFragmentFactory hands in.
 */
public class FragmentStartButton extends Fragment {
    public MainActivity mainActivity;

    public FragmentStartButton() { }

    public FragmentStartButton(MainActivity act) {
        mainActivity = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentStartButtonBinding.inflate(inflater, container, false).getRoot();
    }
}
