/* Stand-in for the game SDK's native library gamesdk_gun: empty, so that System.loadLibrary finds it. */
