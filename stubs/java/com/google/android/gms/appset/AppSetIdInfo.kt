// Stand-in for Google Play services App Set: compile surface only.
package com.google.android.gms.appset

class AppSetIdInfo
