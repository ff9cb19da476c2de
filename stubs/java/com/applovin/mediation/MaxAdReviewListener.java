// Stand-in for AppLovin: compile surface only.
package com.applovin.mediation;

public interface MaxAdReviewListener {}
