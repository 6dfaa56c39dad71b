/*
 * JUnit 3 tests for CollectionsHelper's size, removeDuplicates, every and some. They run against
 * an empty list, a four-element list and a ten-element list of Doubles, and against two constant
 * predicates. setUp rebuilds these fields before each test method, so tests cannot see each
 * other's changes.
 */
package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IPredicateFunction;
import de.daltalia.ki.util.functions.NotPredicateFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

/**
 * Testklasse
 *
 */
public final class TestCollectionHelper extends TestCase
{
   private List _testListEmpty;
   private List _testListNormal;
   private List _testListLong;
   private IPredicateFunction _alwaysTruePredicateFunction;
   private IPredicateFunction _alwaysFalsePredicateFunction;

  public TestCollectionHelper(String aName)
  {
    super(aName);
  }

  /**
   * Starts the Swing JUnit runner on this class.
   */
  public static void main(String[] args)
  {
    TestRunner.run(TestCollectionHelper.class);
  }

  /**
  * Sets up the fixture.
  * This method is called before a test is executed.
  */
  public void setUp() throws Exception
  {
     _alwaysTruePredicateFunction = new IPredicateFunction(){
         public boolean isElementOk(Object anObject) {
            return true;
         }
     };

     // Negating the always-true predicate gives one that the tests expect to reject every element.
     _alwaysFalsePredicateFunction = new NotPredicateFunction(_alwaysTruePredicateFunction);

     _testListEmpty = new ArrayList();
     _testListNormal = new ArrayList();
     _testListNormal.add(new Double(1));
     _testListNormal.add(new Double(2));
     _testListNormal.add(new Double(3));
     _testListNormal.add(new Double(4));
     _testListLong = new ArrayList();
     _testListLong.add(new Double(1));
     _testListLong.add(new Double(2));
     _testListLong.add(new Double(3));
     _testListLong.add(new Double(4));
     _testListLong.add(new Double(5));
     _testListLong.add(new Double(6));
     _testListLong.add(new Double(7));
     _testListLong.add(new Double(8));
     _testListLong.add(new Double(9));
     _testListLong.add(new Double(10));
  }

  /**
   * Names the tests explicitly; a new test method runs under this suite only once it is added
   * here.
   */
  public static Test suite()
  {
    TestSuite anSuite = new TestSuite("CollectionHelper");
    anSuite.addTest(new TestCollectionHelper("testRemoveDuplicates"));
    anSuite.addTest(new TestCollectionHelper("testEvery"));
    anSuite.addTest(new TestCollectionHelper("testSome"));
    anSuite.addTest(new TestCollectionHelper("testCount"));
    return anSuite;
  }

  public void testCount() throws Exception
  {
    // With normal iterators
    Assert.assertEquals(CollectionsHelper.size(_testListEmpty.iterator()), _testListEmpty.size());
    // Expected counts are 4 here and 10 below, matching the lists' own sizes.
    Assert.assertEquals(CollectionsHelper.size(_testListNormal.iterator()), _testListNormal.size());
    Assert.assertEquals(CollectionsHelper.size(_testListLong.iterator()), _testListLong.size());
  }

  public void testRemoveDuplicates() throws Exception
  {
        // Four copies of 1 collapse to a single 1; an empty list stays empty and a one-element
        // list is unchanged.
        testRemoveDuplicates(Collections.nCopies(4, new Integer(1)), CollectionsHelper.createList(new Integer(1)));
        testRemoveDuplicates(Collections.EMPTY_LIST, Collections.EMPTY_LIST);
        testRemoveDuplicates(CollectionsHelper.createList(new Integer(1)), CollectionsHelper.createList(new Integer(1)));
  }

  private void testRemoveDuplicates(List aListToRemoveDuplicates, List aResultList)
  {
    // Copying is needed because nCopies and EMPTY_LIST return immutable lists, while
    // removeDuplicates works on the list passed in, as the assertion after it checks.
    aListToRemoveDuplicates = new ArrayList(aListToRemoveDuplicates);
    CollectionsHelper.removeDuplicates(aListToRemoveDuplicates);
    Assert.assertEquals(aResultList, aListToRemoveDuplicates);
  }

  public void testEvery() throws Exception
  {
    Assert.assertTrue(CollectionsHelper.every(_testListEmpty.iterator(), _alwaysTruePredicateFunction));
    Assert.assertTrue(CollectionsHelper.every(_testListNormal.iterator(), _alwaysTruePredicateFunction));
    Assert.assertTrue(CollectionsHelper.every(_testListLong.iterator(), _alwaysTruePredicateFunction));

    // every on an empty iterator is true even for the always-false predicate, since no element can
    // fail.
    Assert.assertTrue(  CollectionsHelper.every(_testListEmpty.iterator(), _alwaysFalsePredicateFunction));
    // With at least one element, the always-false predicate makes every false.
    Assert.assertTrue(  !CollectionsHelper.every(_testListNormal.iterator(), _alwaysFalsePredicateFunction));
    Assert.assertTrue(  !CollectionsHelper.every(_testListLong.iterator(), _alwaysFalsePredicateFunction));
  }

  public void testSome() throws Exception
  {
    // some on an empty iterator is false for either predicate, as no element can pass.
    Assert.assertTrue(   !CollectionsHelper.some(_testListEmpty.iterator(), _alwaysTruePredicateFunction));
    Assert.assertTrue(    CollectionsHelper.some(_testListNormal.iterator(), _alwaysTruePredicateFunction));
    Assert.assertTrue(    CollectionsHelper.some(_testListLong.iterator(), _alwaysTruePredicateFunction));

    // some needs one accepting element, so the always-false predicate gives false for all three
    // lists.
    Assert.assertTrue(    !CollectionsHelper.some(_testListEmpty.iterator(), _alwaysFalsePredicateFunction));
    Assert.assertTrue(    !CollectionsHelper.some(_testListNormal.iterator(), _alwaysFalsePredicateFunction));
    Assert.assertTrue(    !CollectionsHelper.some(_testListLong.iterator(), _alwaysFalsePredicateFunction));
  }
}
