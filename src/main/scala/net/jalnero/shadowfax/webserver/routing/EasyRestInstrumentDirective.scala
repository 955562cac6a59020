package net.jalnero.shadowfax.webserver.routing

import jscover.ConfigurationCommon
import jscover.instrument.InstrumenterService
import net.jalnero.easyrest.rest.EasyRestRoutingDSL
import spray.http.HttpEntity
import spray.routing.Directive0

trait EasyRestInstrumentDirective extends EasyRestRoutingDSL {

  /**
   * While easy-rest.client.instrument is "1", JavaScript served under the inner route is instrumented
   * by JSCover for coverage, except what lies under one of the excluded paths.
   */
  def instrument(excluded: List[String]): Directive0 = {
    val config = new ConfigurationCommon()
    val instrumenter = new InstrumenterService()
    excluded.foreach(path => config.addNoInstrument(ConfigurationCommon.NO_INSTRUMENT_PREFIX + path))
    mapRequestContext { ctx =>
      val uri = ctx.request.uri.path.toString
      if (System.getProperty("easy-rest.client.instrument") == "1" && uri.endsWith(".js") &&
        !config.skipInstrumentation(uri.stripPrefix("/")))
        ctx.withHttpResponseEntityMapped(_.flatMap { case HttpEntity.NonEmpty(contentType, data) =>
          HttpEntity(contentType, instrumenter.instrumentJSForProxyServer(config, data.asString, uri))
        })
      else ctx
    }
  }
}
