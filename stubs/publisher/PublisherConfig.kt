// Stand-in for Chartboost's public PublisherMetadata (renamed; Chartboost is not served here): the publisher's
// name, company and IAB vendor id sent with requests.
package publisher

class PublisherConfig(val name: String?, val company: String?, val vendorId: String?)
