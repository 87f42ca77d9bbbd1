package app.util.queue;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Linked queue behind a sentinel: head.next holds the oldest element, and the queue is empty when
 * head and tail are the same node.
 */
public final class LockFreeQueue<T> {

  private final AtomicReference<Node<T>> tail = new AtomicReference<>();
  private final AtomicReference<Node<T>> head = new AtomicReference<>();

  /**
   * Creates an empty LockFreeQueue.
   */
  public LockFreeQueue() {
    // One item-less sentinel is shared by head and tail, so a new queue is empty.
    Node<T> node = new Node<>();
    setHead(node);
    swapTail(node);
  }

  /**
   * Inserts the specified element at the tail of this queue.
   * As the queue is unbounded, this method will never return {@code false}.
   *
   * @return {@code true}
   * @throws NullPointerException if the specified element is null
   */
  public boolean offer(T e) {
    if (e == null) throw new NullPointerException("Null is not a valid element");
    Node<T> node = new Node<>(e);
    // Tail is swapped atomically first, so concurrent producers each link after a distinct node;
    // until the link is set, the new node cannot be reached from head.
    swapTail(node).setNext(node);
    return true;
  }

  /**
   * Retrieves and removes the head of this queue,
   * or returns {@code null} if this queue is empty.
   *
   * @return the head of this queue, or {@code null} if this queue is empty
   */
  public T poll() {
    // head is updated only by a plain lazySet, so poll assumes one consumer thread at a time.
    Node<T> first = getHead();
    Node<T> head = first.getNext();

    if (head != null) {
      // The node that held the item becomes the new sentinel, and its item is cleared. E.g. with
      // S, A, B queued, poll returns A's item and A becomes the head.
      final T item = head.takeItem();
      setHead(head);
      return item;
    }

    // next is null: the queue is empty only if tail is still this sentinel; otherwise a producer
    // has swapped tail but not linked yet, so spin until it does.
    if (first == getTail()) {
      return null;
    }

    while ((head = first.getNext()) == null) ;
    final T item = head.takeItem();
    setHead(head);
    return item;
  }


  public void clear() {
    while (poll() != null) {
      // Stops once the queue reads empty, saving a final poll.
      if (isEmpty()) {
        return;
      }
    }
  }

  /**
   * Returns {@code true} if this collection contains no elements.
   *
   * @return {@code true} if this collection contains no elements
   */
  public boolean isEmpty() {
    return getFirstNode() == getTail();
  }

  Node<T> getHead() {
    return head.get();
  }

  /**
   * Returns the same node as getHead.
   */
  Node<T> getFirstNode() {
    return head.get();
  }

  Node<T> getTail() {
    return tail.get();
  }

  void setHead(Node<T> val) {
    head.lazySet(val);
  }

  Node<T> swapTail(Node<T> val) {
    return tail.getAndSet(val);
  }

  /**
   * The node is itself the AtomicReference to the next node, so no separate link object is needed.
   */
  static final class Node<E> extends AtomicReference<Node<E>> {
    /**
     * A plain field; the consumer sees it because it is written before setNext publishes the node.
     */
    private E item;

    Node() {
    }

    public E takeItem() {
      E item = getItem();
      setItem(null);
      return item;
    }

    Node(E item) {
      setItem(item);
    }

    public E getItem() {
      return item;
    }

    public Node<E> getNext() {
      return get();
    }

    public void setNext(Node<E> node) {
      lazySet(node);
    }

    public void setItem(E item) {
      this.item = item;
    }
  }
}
