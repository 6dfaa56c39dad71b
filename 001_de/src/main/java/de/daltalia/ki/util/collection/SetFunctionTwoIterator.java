/*
 * Builds set-style iterators over two inputs: intersection, difference and union. Each method
 * first drains iterator B completely into a list, then wraps iterator A with
 * CollectionsHelper.select and a predicate that tests membership in that list with List.contains.
 * B is therefore read eagerly and A lazily. There are overloads for plain Iterator and for
 * IteratorWithException; the latter declare Exception because draining B can fail.
 */
package de.daltalia.ki.util.collection;

import de.daltalia.ki.util.functions.IPredicateFunction;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class SetFunctionTwoIterator {

  private SetFunctionTwoIterator() {
  }

  public static IteratorWithException createIntersectionTwoIterator(IteratorWithException iteratorA, IteratorWithException iteratorB) throws Exception{
     // Duplicates in A are kept: with A=[1,1,2] and B=[1], the predicate accepts both 1s, because
     // only A's elements are tested against B.
     final List elementsOfIteratorB = CollectionsHelper.asArrayList(iteratorB);
     final IPredicateFunction inListBFunction = new IPredicateFunction() {
       public boolean isElementOk(Object obj){
         return elementsOfIteratorB.contains(obj);
       }
     };
     return CollectionsHelper.select(iteratorA, inListBFunction);
  }

	public static Iterator createIntersectionTwoIterator(Iterator iteratorA, Iterator iteratorB)
  {
     final List elementsOfIteratorB = CollectionsHelper.asLinkedList(iteratorB);
     final IPredicateFunction inListBFunction = new IPredicateFunction() {
       public boolean isElementOk(Object obj) {
         return elementsOfIteratorB.contains(obj);
       }
     };
     return CollectionsHelper.select(iteratorA, inListBFunction);
  }
  
  public static IteratorWithException createSetDifferenceTwoIterator(IteratorWithException iteratorA, IteratorWithException iteratorB) throws Exception {
     final List elementsOfIteratorB = CollectionsHelper.asArrayList(iteratorB);
     final IPredicateFunction notInListBFunction = new IPredicateFunction() {
       public boolean isElementOk(Object obj){
         return !(elementsOfIteratorB.contains(obj));
       }
     };
     return CollectionsHelper.select(iteratorA, notInListBFunction);
  }

	public static Iterator createSetDifferenceTwoIterator(Iterator iteratorA, Iterator iteratorB)
  {
     // Drains B into a list and reuses the List overload below.
     final List elementsOfIteratorB = CollectionsHelper.asLinkedList(iteratorB);
     return createSetDifferenceTwoIterator(iteratorA, elementsOfIteratorB);
  }

  public static Iterator createUnionTwoIterator(Iterator iteratorA, Iterator iteratorB)
  {
     // Union is the elements of A missing from B, then every element of B. Example A=[1,2,3],
     // B=[2,4]: the predicate drops 2 from A, then B's list supplies 2 and 4, so 1, 3, 2 and 4
     // each appear once. Duplicates inside B itself stay.
     final List elementsOfIteratorB = CollectionsHelper.asLinkedList(iteratorB);
     final IPredicateFunction notInListBFunction = new IPredicateFunction()
     {
       public boolean isElementOk(Object obj){
         return !(elementsOfIteratorB.contains(obj));
       }
     };
     return CollectionsHelper.concatenate(CollectionsHelper.select(iteratorA, notInListBFunction), elementsOfIteratorB.iterator());
  }

  public static IteratorWithException createUnionTwoIterator(IteratorWithException iteratorA, IteratorWithException iteratorB) throws Exception
  {
     final List elementsOfIteratorB = CollectionsHelper.asArrayList(iteratorB);
     final IPredicateFunction notInListBFunction = new IPredicateFunction()
     {
       public boolean isElementOk(Object obj) {
         return !(elementsOfIteratorB.contains(obj));
       }
     };
     return CollectionsHelper.concatenate(CollectionsHelper.select(iteratorA, notInListBFunction), elementsOfIteratorB.iterator());
  }

  /**
   * Takes an already built list; List.contains scans linearly, so each element of A costs a pass
   * over listB.
   */
  public static Iterator createSetDifferenceTwoIterator(Iterator iteratorA, final List listB)
  {
      final IPredicateFunction notInListBFunction = new IPredicateFunction(){
        public boolean isElementOk(Object obj){
          return !listB.contains(obj);
        }
      };
      return CollectionsHelper.select(iteratorA, notInListBFunction);
  }

  /**
   * Same filter, with membership decided by the Set's own contains.
   */
  public static Iterator createSetDifferenceTwoIterator(Iterator iteratorA, final Set setB)
  {
      final IPredicateFunction notInListBFunction = new IPredicateFunction(){
        public boolean isElementOk(Object obj){
          return !setB.contains(obj);
        }
      };
      return CollectionsHelper.select(iteratorA, notInListBFunction);
  }
}
