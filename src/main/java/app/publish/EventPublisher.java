package app.publish;

/** The publisher DataCollectionConfig is given; nothing in the app publishes through it. */
public class EventPublisher {
}
