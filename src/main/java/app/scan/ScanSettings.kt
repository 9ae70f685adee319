package app.scan

typealias ScanSettings = userlocation.ScanSettings
