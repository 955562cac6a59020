/*
 * Exercises the active-user REST API over HTTP: a create, list, get, update and delete round trip,
 * token checks, and error answers for bad input. All the examples share one running server and
 * therefore one in-memory store, so users created in the first example are still present in the
 * later ones.
 */
package net.jalnero.yang.api.activeUserMgt

import net.jalnero.shadowfax.webserver.ServerSpecification
import org.junit.runner.RunWith
import org.specs2.runner.JUnitRunner

@RunWith(classOf[JUnitRunner])
class ActiveUserRoutesSpec extends ServerSpecification {

  val base = "/restconf/data/activeusermgt:activeUser"
  /**
   * admin-token must be one of the tokens named under easy-rest.keystone.tokens, or every call
   * gets 401.
   */
  val token = Map("X-Auth-Token" -> "admin-token")

  /**
   * stripMargin removes the leading | of the continued line. Each user carries two domains (11
   * with parent 10) and one preference.
   */
  def user(id: Int, name: String) =
    s"""{"activeUser": {"id": $id, "name": "$name", "domain": [{"id": 10, "name": "global"},
       |{"id": 11, "parentDomainId": 10, "name": "lab"}], "preference": {"id": 1, "settings": "dark"}}}""".stripMargin

  "The active-user API" should {
    "create, list, get, update and delete users" in {
      val created = http("POST", base + "/activeUser", user(1, "alice"), token)
      http("POST", base + "/activeUser", user(2, "bob"), token)
      created.header("Content-Type") must_== List("application/yang.data+json; charset=UTF-8")
      // The created entry is echoed back, pretty-printed (hence the space after the colon), with
      // the uint32 leaf written as the number 10.
      created.body must contain("\"parentDomainId\": 10")
      http("GET", base, headers = token).body must (contain("alice") and contain("bob"))
      val alice = http("GET", base + "/activeUser=1", headers = token).body
      alice must (contain("\"settings\": \"dark\"") and contain("\"lab\"") and not(contain("bob")))

      // The body is the GET output with the name changed, so what GET returns must also be
      // accepted as input. It gets 200 because id 1 exists.
      http("PUT", base + "/activeUser", alice.replace("alice", "alicia"), token).status must_== 200
      // Exact equality shows that the stored copy comes back unchanged, including the order of its
      // fields.
      http("GET", base + "/activeUser=1", headers = token).body must_== alice.replace("alice", "alicia")
      http("DELETE", base + "/activeUser=2", headers = token).status must_== 200
      http("GET", base, headers = token).body must (contain("alicia") and not(contain("bob")))
      // An id with no user still answers 200.
      http("GET", base + "/activeUser=99", headers = token).status must_== 200
    }

    "reject calls without a known token, and change nothing" in {
      http("GET", base).status must_== 401
      // A rejected token must stop the call before anything is stored, as the next line confirms.
      http("POST", base + "/activeUser", user(3, "carol"), Map("X-Auth-Token" -> "nobody")).status must_== 401
      http("GET", base, headers = token).body must not contain "carol"
    }

    "answer a body that is not JSON, or an id outside uint32, with an error, and go on serving" in {
      http("POST", base + "/activeUser", "not json", token).status must_== 500
      // -1 is outside uint32, which the ActiveUser constructor rejects.
      http("POST", base + "/activeUser", user(-1, "dave"), token).status must_== 500
      // 4294967296 is 2^32, one more than the largest uint32, 4294967295.
      http("GET", base + "/activeUser=4294967296", headers = token).status must_== 500
      // The earlier errors must not have stopped the server.
      http("GET", base, headers = token).status must_== 200
    }
  }
}
