package com.norlebex.domain.location.util;

public class Maths {
    /**
     * Method to find the distance between two points
     *
     * @param lat1 latitude from initial position;
     * @param lon1 longitude from initial position;
     * @param lat2 latitude from final position;
     * @param lon2 longitude from final position;
     * @return the distance in meters
     */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        // Mean Earth radius in kilometres; the final factor of 1000 turns the result into meters.
        final double R = 6371.0;

        double latDiff = Math.toRadians(Math.abs(lat1 - lat2));
        double lonDiff = Math.toRadians(Math.abs(lon1 - lon2));

        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);

        double a = Math.pow(Math.sin(latDiff / 2), 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin(lonDiff / 2), 2);
        // Haversine central angle in radians; e.g. points one degree of latitude apart give b ≈
        // 0.017453, about 111,195 m.
        double b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        /**
         * convert to meters
         */
        return (R * b) * 1000;

    }

}
