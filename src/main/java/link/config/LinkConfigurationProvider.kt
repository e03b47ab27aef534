/*
 * Implements a by passing the configuration to the coordinator's c, then handing c().i to i_2.j.
 */
package link.config

import Xb.c_2
import Xb.e_2
import ye.i_2

internal class LinkConfigurationProvider(
    private val linkConfigurationCoordinator: e_2
) : m_2 {
    override suspend fun a(configuration: c_2) =
        i_2.j(
            linkConfigurationCoordinator.c(configuration)
                .c()
                .i
        )
}
