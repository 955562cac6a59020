/*
 * Stand-in for the easy-rest framework, which no registry serves here: writes JNC elements as JSON, the top
 * element under "prefix:name", leaves as values (uint32 as numbers) and child entries as arrays.
 */
package net.jalnero.easyrest.util

import com.tailf.jnc.{Element, Leaf, YangElement, YangUInt32}
import spray.json._

import scala.collection.JavaConverters._
import scala.collection.immutable.ListMap

object JsonUtil {
  def elementToJson(element: Option[Element]): String = elementSeqToJson(element.map(Seq(_)), single = true)

  def elementSeqToJson(elements: Option[Seq[Element]]): String = elementSeqToJson(elements, single = false)

  private def elementSeqToJson(elements: Option[Seq[Element]], single: Boolean): String =
    JsObject(inOrder(elements.getOrElse(Nil))(qualifiedName).map {
      case (name, Seq(one)) if single => name -> entry(one)
      case (name, group) => name -> JsArray(group.map(entry).toVector)
    }).prettyPrint

  /** The elements grouped by name, the groups in the order of their first element. */
  private def inOrder(elements: Seq[Element])(name: Element => String): ListMap[String, Seq[Element]] =
    ListMap(elements.map(name).distinct.map(n => n -> elements.filter(name(_) == n)): _*)

  private def qualifiedName(element: Element): String = element match {
    case yang: YangElement if yang.getPrefix != null => yang.getPrefix + ":" + yang.name
    case _ => element.name
  }

  private def entry(element: Element): JsValue = element match {
    case leaf: Leaf => leaf.getValue match {
      case null => JsNull
      case number: YangUInt32 => JsNumber(number.toString)
      case value => JsString(value.toString)
    }
    case _ => JsObject(inOrder(element.getChildren.asScala)(_.name).map {
      case (name, Seq(leaf: Leaf)) => name -> entry(leaf)
      case (name, group) => name -> JsArray(group.map(entry).toVector)
    })
  }
}
