package com.norlebex.domain.util.kamanrx;

import com.norlebex.domain.util.kamanrx.jama.Matrix;

/**
 * A linear Kalman filter: Predict() projects the state one step, Correct(z) folds in a
 * measurement z and returns the corrected state.
 */
public class JKalman {
    private Matrix statePre;
    private Matrix statePost;
    private Matrix transitionMatrix;
    private Matrix measurementMatrix;
    private Matrix processNoiseCov;
    private Matrix measurementNoiseCov;
    private Matrix errorCovPre;
    private Matrix errorCovPost;

    /**
     * The state has dynamParams values, of which the first measureParams are measured. Process
     * noise defaults to 1e-5 and measurement noise to 0.1 on the diagonal.
     */
    public JKalman(int dynamParams, int measureParams) {
        statePre = new Matrix(dynamParams, 1);
        statePost = new Matrix(dynamParams, 1);
        transitionMatrix = new Matrix(dynamParams, dynamParams).identity();
        measurementMatrix = new Matrix(measureParams, dynamParams).identity();
        processNoiseCov = diagonal(dynamParams, 1e-5);
        measurementNoiseCov = diagonal(measureParams, 1e-1);
        errorCovPre = new Matrix(dynamParams, dynamParams);
        errorCovPost = new Matrix(dynamParams, dynamParams).identity();
    }

    private static Matrix diagonal(int n, double v) {
        Matrix x = new Matrix(n, n);
        for (int i = 0; i < n; i++) {
            x.set(i, i, v);
        }
        return x;
    }

    public Matrix Predict() {
        statePre = transitionMatrix.times(statePost);
        errorCovPre = transitionMatrix.times(errorCovPost).times(transitionMatrix.transpose()).plus(processNoiseCov);
        // Without a measurement the prediction stands as the estimate.
        statePost = statePre.copy();
        errorCovPost = errorCovPre.copy();
        return statePre;
    }

    public Matrix Correct(Matrix measurement) {
        Matrix ht = measurementMatrix.transpose();
        Matrix s = measurementMatrix.times(errorCovPre).times(ht).plus(measurementNoiseCov);
        Matrix gain = errorCovPre.times(ht).times(s.inverse());
        statePost = statePre.plus(gain.times(measurement.minus(measurementMatrix.times(statePre))));
        errorCovPost = errorCovPre.minus(gain.times(measurementMatrix).times(errorCovPre));
        return statePost;
    }

    public Matrix getState_post() {
        return statePost;
    }

    public void setState_post(Matrix state) {
        statePost = state;
    }

    public void setTransition_matrix(Matrix m) {
        transitionMatrix = m;
    }

    public void setProcess_noise_cov(Matrix m) {
        processNoiseCov = m;
    }

    public void setMeasurement_noise_cov(Matrix m) {
        measurementNoiseCov = m;
    }

    public Matrix getError_cov_post() {
        return errorCovPost;
    }

    public void setError_cov_post(Matrix m) {
        errorCovPost = m;
    }
}
