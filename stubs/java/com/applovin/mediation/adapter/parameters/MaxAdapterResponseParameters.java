// Stand-in for AppLovin: compile surface only.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {}
