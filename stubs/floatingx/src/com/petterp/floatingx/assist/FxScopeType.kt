// Stand-in for FloatingX (com.petterp.floatingx), which no registry here serves: only the members this app calls.
package com.petterp.floatingx.assist

/** Where the float lives: [APP] floats over every activity of the app. */
enum class FxScopeType { APP }
