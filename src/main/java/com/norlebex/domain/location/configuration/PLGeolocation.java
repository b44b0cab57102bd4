/*
 * Exposes the PL configuration that governs location filtering and logging.
 */
package com.norlebex.domain.location.configuration;

public interface PLGeolocation {
    PLConfiguration getConfiguration();
}
