/*
 * Program entry point: it builds a bootstrap typed on WebActor and starts it.
 */
package net.jalnero.shadowfax.webserver.boot

import net.jalnero.easyrest.boot.Bootstrap
import com.typesafe.scalalogging.LazyLogging

object WebApp extends App with LazyLogging {
  new WebBootstrap().start()
}

private class WebBootstrap extends Bootstrap[WebActor]
