package com.norlebex.domain.location.configuration;

import android.location.Location;

import java.util.Set;

/**
 * The different configuration settings required to manage the PL service
 */
public interface PLConfiguration {

	/**
	 * @return the minimum accuracy of a position which can be saved in the internal storage
	 */
	int getMinimumAccuracy();
	
	/**
	 * @return the minimum interval (measured in seconds) between the updates to the internal storage
	 */
	int getMinimumLoggingInterval();
	
	/**
	 * @return the error distance (measured in meters) between two points
	 */
	int getMinimumDistanceInterval();
	
	/**
	 * @return the location providers to accept
	 */
	Set<String> getChosenListeners();
	
	/**
	 * @return the amount of time (measured in seconds) that may elapse before a point is recorded
	 * 				even if it does not meet the distance or minimum logging interval requirements
	 */
	int getAbsoluteTimeoutForAcquiringPosition();

	/**
	 * @return whether or not GPS should be kept on when waiting between measurements
	 */
	boolean shouldKeepGPSOnBetweenFixes();
	
	/**
	 * Called with a new location.
	 * @param location
	 */
	void newLocation(Location location);
	
	/**
	 * @return whether location logging should start on device bootup
	 */
	boolean shouldStartLoggingOnBootup();
}
