/*
 * Shows the device heading in whole degrees. init gets the sensor manager, onResume and onPause
 * register and drop the rotation-vector listener so readings arrive only while the fragment is
 * resumed, and each reading becomes an azimuth written to the dragress text.
 */
package com.tortador.inggz201.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.main.databinding.FragmentRadarBinding;
import com.djkj.awsdgq.R;

public class CompassFragment extends BaseFragment<FragmentRadarBinding> implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * A 3x3 rotation matrix and the azimuth, pitch and roll array, reused for every event rather
     * than allocated per reading.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public static CompassFragment newInstance() {
        return new CompassFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_radar;
    }

    @Override
    public void init() {
        ((TextView) viewBinding.getRoot().findViewById(R.id.mTitle)).setText("指南针");
        viewBinding.getRoot().findViewById(R.id.imgClickFinish).setVisibility(View.GONE);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on init having set sensorManager, which holds because onViewCreated runs before
        // onResume.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // The azimuth comes in radians between -π and π; adding 360 and taking the remainder maps
        // it to 0..359, e.g. -90.4° rounds to -90 and becomes 270, while 45° stays 45.
        int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        viewBinding.dragress.setText(degree + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
