/* Stand-in for the easy-rest framework, which no registry serves here: who makes an API call. */
package net.jalnero.easyrest.ctx

import net.jalnero.easyrest.auth.UserPrincipal

case class ApiContext(user: UserPrincipal)
