/*
 * Tests the ActiveUser binding: finding and deleting domain and preference entries by key, deep
 * cloning, and the uint32 range of the id.
 */
package net.jalnero.yang.mo.activeUserMgt

import com.tailf.jnc.{JNCException, YangUInt32}
import org.junit.runner.RunWith
import org.specs2.mutable.Specification
import org.specs2.runner.JUnitRunner

@RunWith(classOf[JUnitRunner])
class ActiveUserBindingSpec extends Specification {

  /**
   * A def, so each example builds a fresh user that the other examples' changes cannot reach.
   */
  def alice = {
    val user = new ActiveUser(7L)
    user.setNameValue("alice")
    user.addDomain("10").setNameValue("global")
    // Keys are accepted as a String or as a YangUInt32.
    user.addDomain(new YangUInt32("11")).setParentDomainIdValue(10L)
    user.addPreference("1").setSettingsValue("dark")
    user
  }

  "An activeUser entry" should {
    "find and delete its domain and preference entries by key" in {
      val user = alice
      // The string key "11" finds the entry added with new YangUInt32("11").
      user.getDomain("11").getParentDomainIdValue.toString must_== "10"
      user.getPreference(new YangUInt32(1L)).getSettingsValue.toString must_== "dark"
      // Deleting domain 10 leaves domain 11 in place, even though 11 names 10 as its parent.
      user.deleteDomain("10")
      user.deletePreference("1")
      (user.getDomain("10") must beNull) and (user.getDomain("11") must not beNull) and
        (user.getPreference("1") must beNull)
    }

    "clone its children, apart from the original" in {
      val user = alice
      val copy = user.clone()
      // The original is changed after cloning, so the copy still reading "global" shows that the
      // children were copied rather than shared.
      user.getDomain("10").setNameValue("changed")
      (copy.getIdValue.toString must_== "7") and (copy.getNameValue.toString must_== "alice") and
        (copy.getDomain("10").getNameValue.toString must_== "global") and (copy.getPreference("1") must not beNull)
    }

    "keep its id within uint32" in {
      // 4294967295 (2^32−1) is accepted; 4294967296 and -1 throw JNCException.
      new ActiveUser(4294967295L).getIdValue.toString must_== "4294967295"
      (new ActiveUser(4294967296L) must throwA[JNCException]) and (new ActiveUser("-1") must throwA[JNCException])
    }
  }
}
