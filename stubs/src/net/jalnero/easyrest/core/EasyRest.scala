/*
 * Stand-in for the easy-rest framework, which no registry serves here: its actor system, its settings from
 * system properties, and the registry of API implementations.
 */
package net.jalnero.easyrest.core

import akka.actor.ActorSystem

import scala.collection.concurrent.TrieMap

object EasyRestActionSystem {
  lazy val system = ActorSystem("easy-rest")
}

object EasyRestEnvironment {
  def rootPath: String = System.getProperty("easy-rest.rootpath")

  def isProductionMode: Boolean = System.getProperty("easy-rest.mode") == "production"
}

object ApiImplRegistry {
  private val implementations = TrieMap[Class[_], AnyRef]()

  def register[T <: AnyRef](api: Class[T], implementation: T): Unit = implementations.put(api, implementation)

  def getImplementation[T](api: Class[T]): T = implementations.getOrElse(api,
    throw new IllegalStateException("no implementation registered for " + api.getName)).asInstanceOf[T]
}
