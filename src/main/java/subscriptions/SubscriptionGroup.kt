package subscriptions

/** RxJava 1's CompositeSubscription: holds subscriptions so they can be unsubscribed together. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
