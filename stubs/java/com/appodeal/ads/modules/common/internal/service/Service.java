// Stand-in for Appodeal: compile surface only.
package com.appodeal.ads.modules.common.internal.service;

public interface Service {}
