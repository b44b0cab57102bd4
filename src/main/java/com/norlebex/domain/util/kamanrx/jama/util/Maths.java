/*
 * Holds one static helper that computes sqrt(a*a + b*b) by first scaling by the larger magnitude.
 */
package com.norlebex.domain.util.kamanrx.jama.util;

public class Maths {

  /** sqrt(a^2 + b^2) without under/overflow. */
  public static double hypot(double a, double b) {
    double r = 0;

    // Dividing by the larger magnitude keeps r*r at most 1. For example, hypot(3, 4) takes the
    // else branch: r = 0.75, giving 4*sqrt(1.5625) = 5. When a = b = 0, r stays 0.
    if (Math.abs(a) > Math.abs(b)) {
      r = b / a;
      r = Math.abs(a) * Math.sqrt(1 + r * r);
    } else if (b != 0) {
      r = a / b;
      r = Math.abs(b) * Math.sqrt(1 + r * r);
    }

    return r;
  }
}
