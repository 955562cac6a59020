/*
 * Stand-in for the easy-rest framework, which no registry serves here: starts one service actor of type T
 * and binds it with spray-can on easy-rest.interface and easy-rest.port.
 */
package net.jalnero.easyrest.boot

import java.net.Socket

import akka.actor.{Actor, ActorRef, Props}
import akka.io.IO
import akka.pattern.ask
import akka.util.Timeout
import net.jalnero.easyrest.core.EasyRestActionSystem.system
import spray.can.Http

import scala.concurrent.duration._
import scala.concurrent.{Future, Promise}
import scala.reflect.{ClassTag, classTag}
import scala.util.Try

class Bootstrap[T <: Actor : ClassTag] {
  import system.dispatcher
  private implicit val timeout = Timeout(10.seconds)
  private val config = system.settings.config.getConfig("easy-rest")
  @volatile private var bound: Option[(ActorRef, Future[ActorRef])] = None

  /** Completes with the listener once the port is bound; fails when it can't be. */
  def start(): Future[ActorRef] = {
    val service = system.actorOf(Props(classTag[T].runtimeClass))
    val listener = Promise[ActorRef]()
    system.actorOf(Props(new Binder(Http.Bind(service, config.getString("interface"), config.getInt("port")), listener)))
    bound = Some((service, listener.future))
    listener.future
  }

  /** Unbinds the port and stops the service actor. */
  def stop(): Future[Any] = bound match {
    case Some((service, listener)) =>
      bound = None
      listener.flatMap(_ ? Http.Unbind).andThen { case _ =>
        system.stop(service)
        // A listening channel closed while registered is released at its selector's next wake-up, and an
        // idle selector wakes up for a connection attempt.
        Try(new Socket(config.getString("interface"), config.getInt("port")).close())
      }
    case None => Future.successful(())
  }

  private class Binder(bind: Http.Bind, listener: Promise[ActorRef]) extends Actor {
    IO(Http)(system) ! bind

    def receive = {
      case _: Http.Bound =>
        listener.success(sender())
        context.stop(self)
      case failed: Http.CommandFailed =>
        system.log.error("could not bind {}:{}", bind.endpoint.getHostString, bind.endpoint.getPort)
        listener.failure(new IllegalStateException("bind failed: " + failed))
        context.stop(self)
    }
  }
}
