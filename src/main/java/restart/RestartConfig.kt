/*
 * One shared instance, created eagerly, holds both states as plain mutable ints, each zero until
 * set.
 */
package restart

/**
 * The state the app asks for and the state it runs with; AppActivity relaunches the process when
 * they differ.
 */
class RestartConfig {
    var requestedState: Int = 0
    var appliedState: Int = 0

    companion object {
        val instance = RestartConfig()
    }
}
