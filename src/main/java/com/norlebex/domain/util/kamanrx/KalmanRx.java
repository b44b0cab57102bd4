package com.norlebex.domain.util.kamanrx;

import com.norlebex.domain.util.kamanrx.jama.Matrix;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Applies Kalman filters to streams.
 */
public class KalmanRx {

	/**
	 *
	 * @param observable : a stream containing 2-dimensional (coordinates) data
	 * @return a Kalman-filtered stream
	 */
	public static Observable<float[]> createFrom2D(final Observable<float[]> observable) {
		// initialize filter
		final JKalman kal = new JKalman(4, 2);

		final Matrix s = new Matrix(4, 1);
		// Constant-velocity model with state (x, y, vx, vy): each step adds velocity to position.
		final double[][] tr = { {1, 0, 1, 0},
								{0, 1, 0, 1},
								{0, 0, 1, 0},
								{0, 0, 0, 1} };
		kal.setTransition_matrix(new Matrix(tr));
		// Starts the posterior error covariance at identity.
		kal.setError_cov_post(kal.getError_cov_post().identity());

		// One array is reused for every emission and for all subscribers, so consumers must copy a
		// point before the next one arrives.
		final float[] point = new float[2];
		return Observable.create(new ObservableOnSubscribe<float[]>() {
			@Override
			public void subscribe(final ObservableEmitter<float[]> subscriber) throws Exception {
				if (subscriber.isDisposed()) {
					return;
				}

				// The source's completion is not passed on; the returned stream only emits values
				// and errors.
				observable.subscribe(new Observer<float[]>() {
					@Override
					public void onSubscribe(Disposable d) {
						subscriber.setDisposable(d);
					}

					@Override
					public void onNext(float[] x) {
						// add sensor measurement to matrix
						s.set(0, 0, x[0]);
						s.set(1, 0, x[1]);

						// predict and correct position
						kal.Predict();
						Matrix k = kal.Correct(s);
						point[0] = (float)k.get(0, 0);
						point[1] = (float)k.get(1, 0);

						subscriber.onNext(point);
					}

					@Override
					public void onError(Throwable e) {
						subscriber.onError(e);
					}

					@Override
					public void onComplete() {

					}
				});

			}
		});

	}

}
