/*
 * Maps keys by isomorphicEquals and isomorphicHashCode instead of equals and hashCode. Each key is
 * stored in a delegate map wrapped in an IsomorphicWrapper, whose equals and hashCode forward to
 * those methods. The key and entry views unwrap keys on the way out, while values are stored and
 * returned unchanged. Lookups in get, containsKey and remove borrow a wrapper from a one-slot
 * static cache and hand it back afterwards, whereas put keeps its wrapper in the map as the stored
 * key. A null key is stored unwrapped as null.
 */
package de.daltalia.ki.util.hash;

import de.daltalia.ki.util.Utils;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.Assert;

public class IsomorphicHashTableWrapper extends AbstractMap implements Map, Serializable {

	/**
	 * Holds only IsomorphicWrapper keys or null, since clear and the view iterators cast every key
	 * to IsomorphicWrapper. A map given to the constructor is used directly as storage, so any
	 * keys it already holds must follow the same rule.
	 */
	final Map delegateMap;
	
	static final class IsomorphicWrapper implements Serializable {
		
		private IIsomorphicHashable _object;
		
		/**
		 * One slot shared by every instance of the outer map. createIsomorphicWrapper takes the
		 * cached wrapper and empties the slot, so a lookup nested inside another gets a fresh
		 * wrapper and not the one in use.
		 */
		private static IsomorphicWrapper _cachedIsomorphicWrapper = null;
		public static final void unUseIsomorphicWrapper(IsomorphicWrapper currWrapper) {
			if (currWrapper != null) {
				_cachedIsomorphicWrapper = currWrapper;
			}
		}
		public static final IsomorphicWrapper createIsomorphicWrapper(IIsomorphicHashable key) {
			if (_cachedIsomorphicWrapper == null) {
				return new IsomorphicWrapper(key);
			}
			else {
				final IsomorphicWrapper isomorphicWrapper = _cachedIsomorphicWrapper;
				_cachedIsomorphicWrapper = null;
				isomorphicWrapper._object = key;
				return isomorphicWrapper;
			}
		}
		
		IsomorphicWrapper(IIsomorphicHashable object) {
			this._object = object;
		}

		public boolean equals(Object anObject) {
			if (anObject instanceof IsomorphicWrapper) {
				return this.getIsomorphicHashable().isomorphicEquals(((IsomorphicWrapper)anObject).getIsomorphicHashable());
			}
			return false;
		}

		public int hashCode() {
			return this.getIsomorphicHashable().isomorphicHashCode();
		}

		public final IIsomorphicHashable getIsomorphicHashable() {
			return this._object;
		}
	}
	
	private Set _entrySet;
	private Set _keySet;
	
	public IsomorphicHashTableWrapper() {
		this(new HashMap());
	}
	
	public IsomorphicHashTableWrapper(Map delegateMap) {
		this.delegateMap = delegateMap;
	}
	
	/**
	 * Hands the old key wrappers to the cache before clearing; only the last one stays cached, and
	 * none of them remains in the map afterwards.
	 */
	public void clear() {
		for (Iterator i=this.delegateMap.keySet().iterator(); i.hasNext();) {
			IsomorphicWrapper.unUseIsomorphicWrapper((IsomorphicWrapper)i.next());
		}
		this.delegateMap.clear();
	}

	public boolean containsKey(Object key) {
		final IsomorphicWrapper wrapper = this.createWrapper((IIsomorphicHashable)key);
		final boolean result = this.delegateMap.containsKey(wrapper);
		IsomorphicWrapper.unUseIsomorphicWrapper(wrapper);
		return result;
	}

	public boolean containsValue(Object value) {
		return this.delegateMap.containsValue(value);
	}

	/**
	 * Returns null for a null key, so the delegate sees the null key directly; any other key must
	 * implement IIsomorphicHashable.
	 */
	private final IsomorphicWrapper createWrapper(Object key) {
		if (key == null) {
			return null;
		}
		else if (key instanceof IIsomorphicHashable) {
			return IsomorphicWrapper.createIsomorphicWrapper((IIsomorphicHashable)key);
		}
		else {
			Assert.fail(); // Wrong type of key!
			return null; // Normally not reached
		}
	}
	
	public Set entrySet() {
		if (this._entrySet == null) {
			this._entrySet = new AbstractSet() {
				
				public Iterator iterator() {
					
					return new Iterator() {
						
						private Iterator i = IsomorphicHashTableWrapper.this.delegateMap.entrySet().iterator();
						public boolean hasNext() {
							return i.hasNext();
						}
						public Object next() {
							final Map.Entry currEntry = (Map.Entry)i.next();
							final IsomorphicWrapper currWrapper = (IsomorphicWrapper)currEntry.getKey();
							return new Map.Entry() {

								public Object getKey() {
									return currWrapper == null ? null : currWrapper.getIsomorphicHashable();
								}

								public Object getValue() {
									return currEntry.getValue();
								}

								// Writes through to the delegate entry, so the new value is
								// visible through get.
								public Object setValue(Object newValue) {
									return currEntry.setValue(newValue);
								}

								public boolean equals(Object anObject) {
									if (!(anObject instanceof Map.Entry)) {
										return false;
									}
									Map.Entry anEntry = (Map.Entry)anObject;
									if (Utils.equals(this.getKey(), anEntry.getKey())
										 && Utils.equals(this.getValue(), anEntry.getValue()))  {
										return true;
									}
									return false;
								}

								public int hashCode() {
									return currEntry.hashCode();
								}
							};
						}
						// Removes from the delegate map, so a removal through this view changes
						// the map itself.
						public void remove() {
							this.i.remove();
						}
					};
				}
				public int size() {
					return IsomorphicHashTableWrapper.this.size();
				}
				public boolean contains(Object k) {
					// A Map.Entry is matched by key and value; any other argument is checked as a
					// key, like keySet.contains.
					if (k instanceof Map.Entry) {
						final Map.Entry e = (Map.Entry)k;
						final Object key = e.getKey();
						// The instanceof test keeps an entry whose key has another type away from
						// the cast in containsKey.
						return (key == null || key instanceof IIsomorphicHashable)
							&& IsomorphicHashTableWrapper.this.containsKey(key)
							&& Utils.equals(IsomorphicHashTableWrapper.this.get(key), e.getValue());
					}
					return IsomorphicHashTableWrapper.this.containsKey(k);
				}
			};
		}
		return this._entrySet;
	}

	public Object get(Object key) {
		// A null key bypasses the wrapper cache and is looked up as null in the delegate.
		if (key == null) {
			return this.delegateMap.get(null);
		}
		final IsomorphicWrapper wrapper = this.createWrapper((IIsomorphicHashable)key);
		final Object result = this.delegateMap.get(wrapper);
		IsomorphicWrapper.unUseIsomorphicWrapper(wrapper);
		return result;
	}

	public boolean isEmpty() {
		return this.delegateMap.isEmpty();
	}

	public Set keySet() {
		if (this._keySet == null) {
			this._keySet = new AbstractSet() {
				
				public Iterator iterator() {
					
					return new Iterator() {
						
						private Iterator i = IsomorphicHashTableWrapper.this.delegateMap.entrySet().iterator();
						public boolean hasNext() {
							return i.hasNext();
						}
						public Object next() {
							Map.Entry currEntry = (Map.Entry)i.next();
							IsomorphicWrapper currWrapper = (IsomorphicWrapper)currEntry.getKey();
							return currWrapper == null ? null : currWrapper.getIsomorphicHashable();
						}
						public void remove() {
							this.i.remove();
						}
					};
				}
				public int size() {
					return IsomorphicHashTableWrapper.this.size();
				}
				public boolean contains(Object k) {
					return IsomorphicHashTableWrapper.this.containsKey(k);
				}
			};
		}
		return this._keySet;
	}

	public Object put(Object key, Object value) {
		if (key == null) {
			return this.delegateMap.put(null, value);
		}
		// The new wrapper is not returned to the cache, because it becomes the stored key; the
		// result is the previous value reported by the delegate.
		return this.delegateMap.put(this.createWrapper((IIsomorphicHashable)key), value);
	}

	public Object remove(Object key) {
		final IsomorphicWrapper wrapper = this.createWrapper((IIsomorphicHashable)key);
		final Object result = this.delegateMap.remove(wrapper);
		IsomorphicWrapper.unUseIsomorphicWrapper(wrapper);
		return result;
	}

	public int size() {
		return this.delegateMap.size();
	}

	/**
	 * Values are never wrapped, so value queries go straight to the delegate.
	 */
	public Collection values() {
		return this.delegateMap.values();
	}
}
