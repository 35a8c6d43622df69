/*
 * Profile tab whose view wires the collect entry to open CollectActivity; it keeps no state of its
 * own.
 */
package com.tortador.inggz201.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.djkj.awsdgq.R;

public class MineFragment extends Fragment {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // The listener is attached in onCreateView, so a recreated view gets it again.
        view.findViewById(R.id.collectEntry).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), CollectActivity.class)));
        return view;
    }
}
