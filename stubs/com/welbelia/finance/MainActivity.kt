// Stand-in for the app's React Native host activity, which is not rebuilt here: a plain launcher
// activity, so that getLaunchIntentForPackage finds one and a widget tap has something to open.
package com.welbelia.finance

import android.app.Activity

class MainActivity : Activity()
